/*
 * Checks the owner's coupon form fields in a fixed order and shows a toast for only the first rule
 * that fails. When every check passes, it posts the fields, the customer id and the encrypted site
 * id to /Coupon/addCoupon as request 2019 and shows the loading indicator. A customer who is not
 * logged in is sent to MyLogInUi instead.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;

import java.util.HashMap;

class CouponSubmitClick implements View.OnClickListener {
	final CouponUi owner;

	CouponSubmitClick(CouponUi ui) {
		owner = ui;
	}

	/**
	 * Submits the coupon once: sendStatus is set to 1 after the request is sent, so later taps
	 * only show a toast.
	 */
	@Override
	public void onClick(View v) {
		if (!CouponUi.currentCustomer.isLogin())// 未登录
		{
			owner.openPage(MyLogInUi.class);
		} else if (owner.sendStatus == 0)
		{
			String name = owner.nameEdit.getText().toString();
			String desc = owner.descEdit.getText().toString();
			String biaodi = owner.biaodiEdit.getText().toString();

			String money = owner.moneyText.getText().toString();
			String dailyNum = owner.dailyNumText.getText().toString();
			String renCi = owner.renCiText.getText().toString();
			String startTime = owner.startTimeText.getText().toString();
			String endTime = owner.endTimeText.getText().toString();
			String exchangeTime = owner.exchangeTimeText.getText().toString();
			String linkman = owner.linkmanEdit.getText().toString();
			String linktel = owner.linktelEdit.getText().toString();
			String address = owner.addressEdit.getText().toString();

			// Times become Unix seconds. The end and exchange dates get 23:59:59 appended, so a
			// date D counts up to the last second of D, while the start time already carries hours
			// and minutes. All three are parsed before the emptiness checks below, so parseTime
			// also receives empty text.
			Long st = DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm")/1000;
			Long et = DateUtils.parseTime(endTime+" 23:59:59", "yyyy-MM-dd HH:mm:ss")/1000;
			Long et2 = DateUtils.parseTime(exchangeTime+" 23:59:59", "yyyy-MM-dd HH:mm:ss")/1000;

			// Length limits count Java chars: name 1–14, desc 1–200, biaodi 1–10, linkman 1–10,
			// address 1–14. linktel only has to be non-empty, and money is not checked here.
			if(name.length()<=0)
			{
				owner.showToast("请填写活动名称");
			}
			else if(name.length()>14)
			{
				owner.showToast("活动名称不得超过14个字");
			}
			else if(desc.length()<=0)
			{
				owner.showToast("请填写活动规则");
			}
			else if(desc.length()>200)
			{
				owner.showToast("活动规则不得超过200个字");
			}
			else if(biaodi.length()<=0)
			{
				owner.showToast("请填写活动标的");
			}
			else if(biaodi.length()>10)
			{
				owner.showToast("活动标的不得超过10个字");
			}
			else if(dailyNum.length()<=0)
			{
				owner.showToast("请设定日发放人数");
			}
			else if(renCi.length()<=0)
			{
				owner.showToast("请设定人次限制");
			}
			else if(startTime.length()<=0)
			{
				owner.showToast("请设定活动开始时间");
			}
			else if(endTime.length()<=0)
			{
				owner.showToast("请设定活动截止时间");
			}
			else if(st>=et)
			{
				owner.showToast("活动截止时间不得小于开始时间");
			}
			else if(exchangeTime.length()<=0)
			{
				owner.showToast("请设定兑换截止时间");
			}
			else if(et>et2)
			{
				owner.showToast("兑换截止时间不得小于活动结束时间");
			}
			else if(linkman.length()<=0)
			{
				owner.showToast("请填写联系人");
			}
			else if(linkman.length()>10)
			{
				owner.showToast("联系人不得超过10个字");
			}
			else if(linktel.length()<=0)
			{
				owner.showToast("请填写电话");
			}
			else if(address.length()<=0)
			{
				owner.showToast("请填写地址");
			}
			else if(address.length()>14)
			{
				owner.showToast("地址不得超过14个字");
			}
			else {
				String surl = CouponUi.currentCustomer.getSurl();
				HashMap value = new HashMap();
				String siteid = CouponUi.currentCustomer.getSiteid();
				AesEncryptor aesEncryptor = new AesEncryptor();
				String encrypt = null;
				try {
					// siteid is Base64-encoded, encrypted with AesEncryptor and then hex-encoded
					// before it is sent as site_id.
					encrypt = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteid)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				value.put("site_id", encrypt);
				value.put("customerid", CouponUi.currentCustomer.getCid());
				value.put("money", money);
				value.put("dailynum", dailyNum);
				value.put("renci", renCi);
				value.put("starttime", Long.toString(st));
				value.put("endtime", Long.toString(et));
				value.put("exchangetime", Long.toString(et2));
				value.put("couponname", name);
				value.put("coupondes", desc);
				value.put("couponbiaodi", biaodi);
				value.put("linkman", linkman);
				value.put("linktel", linktel);
				value.put("address", address);
				owner.requestWithParams(2019, "/Coupon/addCoupon", surl, value);
				// Set as soon as the request is issued rather than on its reply. This class never
				// sets it back to 0.
				owner.sendStatus = 1;

				owner.showLoading();
			}
			
			
		}
		else {
			owner.showToast("数据已经提交");
		}

		

	}
}
