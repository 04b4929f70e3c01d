/*
 * Submit handler for the sell-house form. A guest is sent to the login page. Otherwise the handler
 * reads every field, checks the required ones and encodes the site id. It then posts the form as
 * request 2061 to /Sellhouse/addSellhouse on the customer's server. Validation stops at the first
 * empty required field, with a toast, in the order the checks appear. Decoration, property and
 * property year are required only when ui.rentTypeName is 住房; for other types they are sent as
 * typed, even when empty.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class SellhouseSubmitListener implements View.OnClickListener {
	
	final SellhouseUi ui;
	
	SellhouseSubmitListener(SellhouseUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		
		if (!SellhouseUi.currentCustomer.isLogin()) {
		
			ui.openPage(MyLogInUi.class);
			return;
		}
		
		// sendStatus is a submit latch: it is set to 1 after the request, so later clicks
		// do nothing until something resets it to 0.
		if(ui.sendStatus==0){
			final String title = ui.titleEdit.getText().toString();
			final String htype = ui.htypeView.getText().toString();
			final String area = ui.areaEdit.getText().toString();
			final String decorate = ui.decorateView.getText().toString();
			final String property = ui.propertyView.getText().toString();
			final String proyear = ui.proyearView.getText().toString();
			String price = ui.priceEdit.getText().toString();
			final String description = ui.descriptionEdit.getText().toString();
			final String linkman = ui.linkmanEdit.getText().toString();
			final String linkTel  = ui.linkTelEdit.getText().toString();
			if (title.length() <= 0) {
				ui.showToast("请填写标题");
				return;
			}if (htype.length() <= 0) {
				ui.showToast("请选择户型");
				return;
			}
			if(ui.rentTypeName.equals("住房")){
				if (decorate.length() <= 0) {
					ui.showToast("请选择装修程度");
					return;
				}
			}
			if(ui.rentTypeName.equals("住房")){
				if(property.length()<=0){
					ui.showToast("请选择产权");
					return;
				}
			}
			if(ui.rentTypeName.equals("住房")){
				if(proyear.length()<=0){
					ui.showToast("请选择产权年限");
					return;
				}	
			}
			if (area.length() <= 0) {
				ui.showToast("请填写面积");
				return;
			}
			if (description.length() <= 0) {
				ui.showToast("请填写描述");
				return;
			}
			if (linkman.length() <= 0) {
				ui.showToast("请填写联系人");
				return;
			}
			if(linkTel.length()<=0){
				ui.showToast("请填联系人电话");
				return;
			}
			
			// Price is optional, and an empty entry is sent as "0" rather than as a blank string.
			if (price.length() <= 0) {
				
				price = "0";
			}
			final String surl  = SellhouseUi.currentCustomer.getSurl();
			
			String siteid = SellhouseUi.currentCustomer.getSiteid();
			
			//站点ID加密后提交
			AesEncryptor encryptor = new AesEncryptor();
			String siteid2 = null;
			try {
				// The site id passes through Base64Utils.encode, then encryptor.encrypt, then
				// bytesToHex. If any step throws, only the stack trace is printed and site_id goes
				// into the map as null.
				siteid2 = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteid)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("site_id", siteid2);
			params.put("customerid", SellhouseUi.currentCustomer.getCid());
			params.put("shtitle",title);
			params.put("shtype",ui.rentTypeName);
			params.put("htype",htype);
			params.put("harea",area);
			params.put("decorate",decorate);
			params.put("property",property);
			params.put("proyear",proyear);
			params.put("shprice",price);
			params.put("shdes",description);
			params.put("linkman",linkman);
			params.put("linktel",linkTel);
			
			ui.requestWithParams(2061, "/Sellhouse/addSellhouse", surl, params);
			// The latch is set only after the request is queued. Validation failures return
			// earlier and leave it at 0, so the user can correct the form and click again.
			ui.sendStatus=1;
		}
	}
}
