/*
 * Handles a site pick. The tapped row's map updates the shared customer from CustomerStore with
 * the server URL, area, site id and site name, and sets the status to "1". The customer is then
 * saved through CustomerDao and reported to the server twice before MainActivityUi opens and the
 * list finishes. Both requests use the same params: first 2003 to /Customerinfo/addCustomer on the
 * new server URL, then 1002 to /Customer/updateCustomer through requestWithMap.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.CustomerStore;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class SiteListItemClickListener implements AdapterView.OnItemClickListener {
	
	final SiteListUi ui;
	
	SiteListItemClickListener(SiteListUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Map<String, String> active = 
			(Map<String, String>)parent.getAdapter().getItem(position);
		//获取客户对象并更新其数据
		Customer customer = CustomerStore.getCustomer();
		//设置Customer数据服务器地址
		customer.setSurl(active.get("serverUrl"));
		//设置areaId、siteId、siteName信息
		customer.setAreaid(active.get("areaId"));
		customer.setSiteid(active.get("siteId"));
		customer.setSitename(active.get("siteName"));
		//设置状态为1
		customer.setStatus("1");
		
		//保存客户信息
		CustomerDao dao = new CustomerDao(ui.getContext());
		dao.saveCustomer(customer);
		//siteId加密后提交
		String ServerUrl = customer.getSurl();
		String siteIdStr = customer.getSiteid();
		AesEncryptor obj = new AesEncryptor();
		 String siteId = null;
			try {
				// Same site-id encoding as the submit listeners. A failure only prints the stack
				// trace and leaves site_id null.
				siteId = AesEncryptor.bytesToHex(obj.encrypt(Base64Utils.encode(siteIdStr)));
			} catch (Exception e) {
				e.printStackTrace();
			}	
		Map<String, String> params = new HashMap<String, String> ();
		SharedPreferences sprfs = ui.getApplicationContext()
			 			.getSharedPreferences("getuicid",Context.MODE_PRIVATE);
		 	    	   // The client id comes from the getuicid preferences file. When it is
		 	    	   // absent, an empty string is sent instead of null.
		 	    	   String clientId= sprfs.getString("cid", null);
		 	    	   if(clientId==null)
		 	    		   clientId = "";
		 	    	   params.put("clientid",clientId);//clientId
		 	    	   params.put("site_id",siteId);
		 	    	   params.put("customer_id",customer.getCid());
		 	    	   params.put("deviceid",customer.getDeviceid());
		 	    	   params.put("area_id", customer.getAreaid());
		 	    	   // cstatus carries the "1" set on the customer above.
		 	    	   params.put("cstatus",customer.getStatus());
		 	    	   params.put("type", customer.getType());
		 	    	   params.put("uid",customer.getUid());
		 	    	   params.put("nick", customer.getNick());
		 	    	   params.put("tel",customer.getAccount1());
		 	    	   params.put("ischeck",customer.getIscheck());
		//更新服务器客户数据  
		 	    	ui.requestWithParams(2003,
			   				"/Customerinfo/addCustomer",
			   				ServerUrl, params);
		// The second request reuses the same params map unchanged, including site_id and clientid.
		ui.requestWithMap(1002,
				"/Customer/updateCustomer", params);
		ui.openPageAndFinish(MainActivityUi.class);
	}

	}
