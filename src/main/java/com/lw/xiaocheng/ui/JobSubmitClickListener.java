/*
 * Submit handler for a job posting. A logged-out user is sent to the login page. Otherwise eight
 * form fields are read and seven are checked in turn; the first empty one stops the submit with
 * its own toast, and the accommodation field is optional. The site id is Base64-encoded,
 * AES-encrypted and hex-encoded, then sent with the customer id and the form values under request
 * code 2048 while a loading indicator shows. Once sendStatus is 1, later clicks only show a toast.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class JobSubmitClickListener implements View.OnClickListener {
	
	final JobUi ui;
	
	JobSubmitClickListener(final JobUi ui) {
		this.ui=ui;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		
		
		if(!JobUi.currentCustomer.isLogin()) {
			ui.openPage(MyLogInUi.class);
		} else {
			if (ui.sendStatus == 0) { 

				String jobname = ui.jobNameEdit.getText().toString(); 
				String dayjobsal = ui.salaryView.getText().toString(); 
				String jobrec = ui.requirementEdit.getText().toString(); 
				String poname = ui.positionView.getText().toString(); 
				String xines = ui.accommodationView.getText().toString(); 
				String jigou = ui.companyEdit.getText().toString(); 
				String linkman = ui.linkmanEdit.getText().toString(); 
				String linktel = ui.linkTelEdit.getText().toString(); 

				// The checks run in a fixed order, so each click reports only the first empty
				// field.
				if (jobname.length() <= 0) {
					ui.showToast("请填写职位名称");
					return;
				}
				
				if (poname.length() <= 0) {
					ui.showToast("请选择职位类型");
					return;
				}
				
				if (dayjobsal.length() <= 0) {
					ui.showToast("请选择待遇");
					return;
				}
				
				if (jobrec.length() <= 0) {
					ui.showToast("请填写工作要求及福利");
					return;
				}
				
				if (jigou.length() <= 0) {
					ui.showToast("请填写发布单位");
					return;
				}
				
				if (linkman.length() <= 0) {
					ui.showToast("请填写联系人");
					return;
				}
				
				if (linktel.length() <= 0) {
					ui.showToast("请填写联系人电话");
					return;
				}

				String url = JobUi.currentCustomer.getSurl();
				HashMap<String, String> params = new HashMap<String, String>();
				String siteId = JobUi.currentCustomer.getSiteid();
				AesEncryptor aes = new AesEncryptor();
				String site_id = null;
				// On any exception site_id stays null and the request still goes out with a null
				// site_id.
				try {
					String siteIdBack64 = Base64Utils.encode(siteId);
					site_id = AesEncryptor.bytesToHex(aes.encrypt(siteIdBack64));
				} catch (Exception e) {
					e.printStackTrace();
				}
				params.put("site_id", site_id);
				params.put("customerid", JobUi.currentCustomer.getCid());
				params.put("jobname", jobname);
				// potname is read again from positionView, so it carries the same text as poname.
				params.put("potname", ui.positionView.getText().toString());
				params.put("jobsal", dayjobsal);
				params.put("zhusu", xines);
				params.put("jobrec", jobrec);
				params.put("jigou", jigou);
				params.put("linkman", linkman);
				params.put("linktel", linktel);

				ui.requestWithParams(2048, "/Job/addJob", url, params);
				ui.showLoading();

				ui.sendStatus = 1;
				
			} else { 
				ui.showToast("数据已经提交");
			}
		}
	}
}
