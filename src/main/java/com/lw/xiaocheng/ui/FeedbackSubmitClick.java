/*
 * Checks that a feedback type is chosen and that the description and contact fields are non-empty,
 * showing a toast for the first problem. Otherwise it sends site, customer, caller, type, content
 * and contact to /Feedback/addFeedback as request 1007.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import java.util.HashMap;

class FeedbackSubmitClick implements View.OnClickListener{
	final FeedbackUi owner;

	FeedbackSubmitClick(FeedbackUi mainUi)
	{
		owner=mainUi;
	}
	@Override
	public void onClick(View v) {
		// feedbackType stays null until FeedbackTypeChangeListener sets it from a checked radio
		// button.
		if(owner.feedbackType==null)
		{
			owner.showToast("请选择问题类型！");
		}
		else if(owner.descEdit.getText().length()<=0)
		{
			owner.showToast("请输入您的反馈意见！");
		}
		else if(owner.linkEdit.getText().length()<=0)
		{
			owner.showToast("请输入您的联系方式！");
		}
		else {
			HashMap hashMap = new HashMap();
			hashMap.put("site_id", FeedbackUi.currentCustomer.getSiteid());
			hashMap.put("customerid", FeedbackUi.currentCustomer.getCid());
			hashMap.put("caller", owner.parentId);
			hashMap.put("type", owner.feedbackType);
			hashMap.put("content", owner.descEdit.getText().toString());
			hashMap.put("linkway", owner.linkEdit.getText().toString());
			owner.requestWithMap(1007, "/Feedback/addFeedback", hashMap);
		}
		
		
	}
}
