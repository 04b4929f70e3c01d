/*
 * Handles a vote tap in the praise player list. It sends guests to the login page, may require a
 * bound phone, and stops players from voting for themselves. Otherwise it builds the vote request.
 * The player id comes from the tapped view's content description. The site id is Base64-encoded,
 * AES-encrypted and hex-encoded before it is sent with the activity's fields under request code
 * 2102.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

class PraiseClickListener2 implements View.OnClickListener
{
	final PraisePlayerAdapter owner;
	
	PraiseClickListener2(PraisePlayerAdapter praisePlayerAdapter)
	{
		owner = praisePlayerAdapter;
	}

	@Override
	public void onClick(View v)
	{
    	if(!PraiseInfoUi.currentCustomer.isLogin()){    			
			//用户没有登录 跳转到登录界面。
			owner.owner.openPage(MyLogInUi.class);
			
		}else{
			
			// An empty first account while the activity's isbetter flag is "1" opens the
			// bind-phone dialog, and no vote is sent.
			if(PraiseInfoUi.currentCustomer.getAccount1().equals("") && owner.owner.praiseInfo.getIsbetter().equals("1")){
				owner.owner.showBindPhoneDialog();
				return;
			}
			
			//点赞运行提交点赞
			String playerid = v.getContentDescription().toString();
			
			//如果是自己 禁止点赞
			if(playerid.equals(owner.owner.praiseInfo.getPlayerid())) {
				owner.owner.showDialog("选手不能为自己点赞!", "请好友为自己点赞");
				return;
			} 
			
			String submitUrl = "/Praise/userPraise";
			
			Map<String, Object> params=new HashMap<String, Object>();					
	        
	        //提交点赞
	    	String url = PraiseInfoUi.currentCustomer.getSurl();
	    	
	    	
	    	String site_id = PraiseInfoUi.currentCustomer.getSiteid();
	    	AesEncryptor paramEncoder=new AesEncryptor();
	    	String encodedSiteId = null;
	    	try {
	    		// If encoding throws, the stack trace is printed and site_id is sent as null.
	    		encodedSiteId = AesEncryptor.bytesToHex(paramEncoder.encrypt(Base64Utils.encode(site_id)));
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
			String deviceid = (new DeviceIdHelper(owner.owner.getContext())).getDeviceId();
	    	
	    	params.put("site_id", encodedSiteId);
	    	params.put("praiseid", owner.owner.praiseId);
			params.put("playerid", playerid);	 
			params.put("customerid", PraiseInfoUi.currentCustomer.getCid());
	    	params.put("praisenum", owner.owner.praiseInfo.getPraisenum());
	    	params.put("praisetype", owner.owner.praiseInfo.getPraisetype());
	    	params.put("isbetter", owner.owner.praiseInfo.getIsbetter());
	    	params.put("deviceid", deviceid);
	    	params.put("endtime", owner.owner.praiseInfo.getEndtime());
	    
	    	// Request code 2102 identifies this vote call when its reply comes back.
	    	owner.owner.requestWithParams(2102, submitUrl, url, params);	
			
		}
	}
}
