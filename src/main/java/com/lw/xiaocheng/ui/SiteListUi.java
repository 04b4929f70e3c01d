/*
 * Lets the user pick a site. On create it starts a battery-saving location request without GPS,
 * whose results go to SiteLocationListener. A server reply with id 1001 carries both the customer
 * and the site list. onResult saves the customer to the local database and to CustomerStore, then
 * binds the sites to a list whose item clicks go to SiteListItemClickListener.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.base.CustomerStore;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteListUi extends BaseUi
{
	private com.baidu.location.LocationClient locationClient = null;
	private com.baidu.location.BDLocationListener locationListener = new SiteLocationListener(this);
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationClient = new com.baidu.location.LocationClient(this.app);
	    locationClient.registerLocationListener(this.locationListener);
		//设置定位条件
		com.baidu.location.LocationClientOption locationOption = new com.baidu.location.LocationClientOption();
		locationOption.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Battery_Saving);//定位模式 Battery_Saving  Hight_Accuracy
		// bd09ll asks for coordinates in Baidu's own latitude/longitude system rather than raw GPS
		// coordinates.
		locationOption.setCoorType("bd09ll");//返回定位结果是百度经纬度
		// Address lookup is requested so results include a readable address, not only coordinates.
		locationOption.setIsNeedAddress(true);
		locationOption.setOpenGps(false);
		locationClient.setLocOption(locationOption);
		// The client is started before requestLocation is called, as the location SDK requires.
		locationClient.start();		
		//设置布局
		setContentView(R.layout.sitelist);
		locationClient.requestLocation();		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything gives an empty options menu.
		return true;
	}
	
	@Override
	public void onResult(int aid, ResponseParser parser) {
		super.onResult(aid, parser);
		switch (aid) {
		
		case 1001:
			// The customer and the sites sit in separate try blocks, so a failure while saving the
			// customer still lets the site list appear.
			try {
				Customer customer = (Customer) parser
						.getObject("Customer");
				CustomerDao customerDao = new CustomerDao(this.app);
				customerDao.saveCustomer(customer);
				CustomerStore.updateCustomer(customer);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				ArrayList sites = parser.getList("Site");
				String[] keys = new String[] { "siteId", "siteName",
						"serverUrl", "areaId" };
				ListView sitelist = (ListView) findViewById(R.id.sitelist);
				// Each site object becomes a map of the four keys, which SimpleAdapter binds in
				// the same order to the four view ids in siteitem.
				List data = JsonUtils.toMapList(sites, keys);
				SimpleAdapter sa = new SimpleAdapter(this, data, R.layout.siteitem, keys,
						new int[] { R.id.siteid, R.id.sitename, R.id.serverurl,
								R.id.areaid });
				sitelist.setAdapter(sa);
				//给每一个地点绑定一个事件
				sitelist.setOnItemClickListener(new SiteListItemClickListener(this));				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;

		default:
			break;
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		titleView=(TextView)findViewById(R.id.txt_top2_title);
		titleView.setText("请选择站点");
		
	}
	
}
