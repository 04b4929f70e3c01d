/*
 * Handles the submit button of the new praise activity form. A logged-out user is sent to the
 * login page. Otherwise the fields are read, the three times are turned into seconds, and each
 * field is checked in form order, with the first failure shown as a toast. The form is then posted
 * under request code 2097. The start time keeps its hour and minute, while the end and exchange
 * dates are set to 23:59:59 of their day.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates the new praise activity form and submits it once; sendStatus is an
 * already-submitted flag.
 */
class PraiseSubmitListener implements View.OnClickListener
{
	final PraiseUi ui;
	
	PraiseSubmitListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onClick(View v)
	{
		if(!PraiseUi.currentCustomer.isLogin()){			
			//用户没有登录 跳转到登录界面。
			ui.openPage(MyLogInUi.class);
			
		}else{
			
			// sendStatus is set to 1 after sending, so later taps just show a toast until a failed
			// reply sets it back to 0.
			if(ui.sendStatus == 0){
			
				String praisename = ui.nameEdit.getText().toString();
				String praisedes = ui.descriptionEdit.getText().toString();
				String praisebiaodi = ui.targetEdit.getText().toString();
		    	String playernum = ui.playerNumEdit.getText().toString();
				String prizenum = ui.prizeNumEdit.getText().toString();
		    	String praisenum = ui.numEdit.getText().toString();
		    	String linkman = ui.linkmanEdit.getText().toString();
		    	String linktel = ui.linktelEdit.getText().toString();
		    	String address = ui.addressEdit.getText().toString();
		    	
				String startTime = ui.startTimeValue.getText().toString();
				String endTime = ui.endTimeValue.getText().toString();
				String exchangeTime = ui.exchangeTimeValue.getText().toString();
				
				// 将传入的时间字符串转换为时间戳
				Long startTimeLong = DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm")/1000;
				// End and exchange hold only a date, so " 23:59:59" is appended to count the whole
				// last day.
				Long endTimeLong = DateUtils.parseTime(endTime+" 23:59:59", "yyyy-MM-dd HH:mm:ss")/1000;
				Long exchangeTimeLong = DateUtils.parseTime(exchangeTime+" 23:59:59", "yyyy-MM-dd HH:mm:ss")/1000;
		    	
				// 有效性验证
				if (praisename.length() <= 0) {
					ui.showToast("请填写活动名称");
					return;
				}
				
				// String.length() counts UTF-16 units, and common Chinese characters count as one
				// each, so 14 characters pass and 15 fail.
				if (praisename.length() > 14) {
					ui.showToast("活动名称不得超过14个字");
					return;
				}
				
				if (praisedes.length() <= 0) {
					ui.showToast("请填写活动规则");
					return;
				}
				
				if (praisedes.length() > 200) {
					ui.showToast("活动规则不得超过200个字");
					return;
				}
				
				if (praisebiaodi.length() <= 0) {
					ui.showToast("请填写活动标的");
					return;
				}
				
				if (praisebiaodi.length() > 10) {
					ui.showToast("活动标的不得超过10个字");
					return;
				}

				// The counts are only checked for emptiness, and their numeric values are not
				// checked in this method.
				if (playernum.length() <= 0) {
					ui.showToast("请设定报名人数");
					return;
				}
				
				if (prizenum.length() <= 0) {
					ui.showToast("请设定奖品数量");
					return;
				}
				
				if (praisenum.length() <= 0) {
					ui.showToast("请设定点赞数量");
					return;
				}
				
				if (linkman.length() <= 0) {
					ui.showToast("请填写联系人");
					return;
				}
				
				if (linkman.length() > 10) {
					ui.showToast("联系人不得超过10个字");
					return;
				}
				
				if (linktel.length() <= 0) {
					ui.showToast("请填写电话");
					return;
				}

				if (address.length() <= 0) {
					ui.showToast("请填写地址");
					return;
				}
				
				if (address.length() > 14) {
					ui.showToast("地址不得超过14个字");
					return;
				}
				
				if (startTime.length() <= 0) {
					ui.showToast("请设定活动开始时间");
					return;
				}
				
				if (endTime.length() <= 0) {
					ui.showToast("请设定活动截止时间");
					return;
				}
				
				// Equal times are rejected as well, so the end must be strictly later than the
				// start.
				if (startTimeLong >= endTimeLong) {
					ui.showToast("活动截止时间不得小于开始时间");
					return;
				}
				
				if (exchangeTime.length() <= 0) {
					ui.showToast("请设定兑换截止时间");
					return;
				}
				
				// The exchange deadline may fall on the activity's last day. Both values are then
				// 23:59:59 of that day and pass, and only an earlier deadline fails.
				if (endTimeLong > exchangeTimeLong) {
					ui.showToast("兑换截止时间不得小于活动结束时间");
					return;
				}

	        	// 准备向服务器提交
				String url = PraiseUi.currentCustomer.getSurl();
				String submitUrl = "/Praise/addPraise";
				Map<String, Object> params = new HashMap<String, Object>();
				
		    	String site_id = PraiseUi.currentCustomer.getSiteid();
		    	AesEncryptor paramEncoder=new AesEncryptor();
		    	String encodedSiteId = null;
		    	try {
		    		// If encryption throws, the stack trace is printed and site_id is sent as
		    		// null.
		    		encodedSiteId = AesEncryptor.bytesToHex(paramEncoder.encrypt(Base64Utils.encode(site_id)));
		    	} catch (Exception e) {
		    		e.printStackTrace();
		    	}
		    	
				params.put("site_id", encodedSiteId);
				params.put("customerid", PraiseUi.currentCustomer.getCid());
				params.put("praisename", praisename);
				params.put("praisedes", praisedes);
				params.put("praisebiaodi", praisebiaodi);
				params.put("playernum", playernum);
				params.put("prizenum", prizenum);
				params.put("praisenum", praisenum);
				// praiseType and praiseIsBetter are the "0"/"1" strings set by the radio group
				// listeners.
				params.put("praisetype", ui.praiseType);
				params.put("isbetter", ui.praiseIsBetter);
				params.put("linkman", linkman);
				params.put("linktel", linktel);
				params.put("address", address);
				params.put("starttime", Long.toString(startTimeLong));
				params.put("endtime", Long.toString(endTimeLong));
				params.put("exchangetime", Long.toString(exchangeTimeLong));
				
				ui.requestWithParams(2097, submitUrl, url, params);
				
	    	    ui.sendStatus = 1;
	    	    
	    	    ui.showLoading();
			} else{
		 		ui.showToast("数据已经提交");
		 	}  					
		}
	}	
}
