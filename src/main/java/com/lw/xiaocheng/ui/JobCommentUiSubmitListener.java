/*
 * Sends the compose page's comment as request 2050 to /Job/addComment, or opens MyLogInUi when no
 * one is logged in.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

/**
 * Submits a comment from the compose page; sendStatus guards against sending twice.
 */
class JobCommentUiSubmitListener implements View.OnClickListener{
	final JobCommentUi ui;
	JobCommentUiSubmitListener(JobCommentUi Ui){
		this.ui=Ui;
	}
	public void onClick(View v) {
		if (!JobCommentUi.currentCustomer.isLogin()) {
			ui.openPage(MyLogInUi.class);
		} else {
			ui.content=ui.contentInput.getText().toString();
			// An empty comment only shows a toast and leaves sendStatus untouched.
			if(ui.content.length()<=0){
				ui.showToast("\u8bf7\u586b\u5199\u8bc4\u8bba\u5185\u5bb9");
			}
			else if(ui.sendStatus==0){
				// sendStatus is set before the request is built. Once it is 1, further clicks do
				// nothing and show no toast.
				ui.sendStatus=1;
				Bundle bundle=ui.getIntent().getExtras();
				// infoId is read from the intent extras on each send, and site_id here goes out as
				// stored, without encryption.
				ui.infoId=bundle.getString("infoId");
				HashMap<String, String> params = new HashMap<String, String>();
				String url = JobCommentUi.currentCustomer.getSurl();
				params.put("site_id",JobCommentUi.currentCustomer.getSiteid());
				params.put("customer_id", JobCommentUi.currentCustomer.getCid());
				params.put("content", ui.content);
				params.put("infoid", ui.infoId);
				ui.requestWithParams(
						2050,
						"/Job/addComment", url, params);
			}
		}

	}

}
