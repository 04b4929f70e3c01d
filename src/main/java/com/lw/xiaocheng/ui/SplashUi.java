/*
 * Shows the splash screen and, after three seconds, runs one of three runnables chosen from local
 * data. If the splash table has rows and the stored active customer has a site id, the customer is
 * marked in use and loaded into CustomerStore; a logged-in customer also triggers request 2059
 * with the encrypted site id. With splash rows but no usable customer, the site-list runnable is
 * scheduled. With no rows, a home-screen shortcut is added if none is found and the walkthrough
 * runnable is scheduled. Back is consumed so it cannot skip the wait.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;

import com.igexin.sdk.PushManager;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.base.CustomerStore;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.dao.SplashDao;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

public class SplashUi extends BaseUi
{
	private final int delayMillis=3000;
	private void addShortcut()
	{		
		Intent shortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");		
		// duplicate false asks the launcher not to add a second icon with the same name.
		shortcutIntent.putExtra("duplicate", false);			
		shortcutIntent.putExtra(
				Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));	
		Parcelable icon = Intent.ShortcutIconResource.fromContext(
				this, R.drawable.icon);		
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				icon);	
		Intent intent;
		// The shortcut relaunches this same splash class as a launcher entry.
		intent = new Intent(
				this,this.getClass())
				.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		shortcutIntent.putExtra(
				Intent.EXTRA_SHORTCUT_INTENT, intent);	
		sendBroadcast(shortcutIntent);	
	}
	
	private boolean hasShortcut()
	{
		Uri uri = Uri
				.parse("content://com.android.launcher.settings/favorites?notify=true");
		// Queries the launcher's favorites provider for an entry titled with the app name; a
		// launcher without this provider returns a null cursor, which counts as no shortcut.
		Cursor c = getContentResolver().query(
				uri,
				new String[] { "title", "iconResource" },
				"title=?", new String[] { getString(R.string.app_name) },
				null);
		return (c == null || c.getCount() <=0)?false:true;  
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomerDao customerDao=new CustomerDao(this.getContext());
		Map<String, String> currentCustomer =new HashMap<String,String>();
		currentCustomer=customerDao.getActiveCustomer();
		
		Customer customer;
		customer=CustomerStore.getCustomer();
		
		setContentView(R.layout.splash);
		SplashDao splashDao=new SplashDao(this.getContext());
		if(splashDao.getNum()>0){	
			// A non-empty map must contain siteid; otherwise get returns null and length() throws.
			if(!currentCustomer.isEmpty() && currentCustomer.get("siteid").length()>0){
				customer.setUse(true); 
				// isactive and uid must be numeric strings, or parseInt throws; login needs both
				// to be positive, e.g. isactive 1 with uid 0 leaves the customer in use but not
				// logged in.
				int tempActive = Integer.parseInt(currentCustomer.get("isactive"));
				int tempUid = Integer.parseInt(currentCustomer.get("uid"));
				if(tempActive > 0 && tempUid >0){
					customer.setLogin(true);
					Map<String, String> myParams = new HashMap<String, String>();						
					String mySurl = currentCustomer.get("surl");
					String site = currentCustomer.get("siteid");
					AesEncryptor aesEncryptor=new AesEncryptor();
					String mySiteId = null;
					try {
						// The site id is encoded like the avatar path: Base64, then AES, then hex.
						mySiteId = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(site)));					
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					myParams.put("site_id", mySiteId);
					myParams.put("customerid",currentCustomer.get("cid"));
					// The request goes to the customer's stored server URL rather than a fixed
					// host.
					this.requestWithParams(2059, "/Umap/addUserMapData", mySurl, myParams);
				}
				// Runs whether or not the customer is logged in, before the delayed move.
				CustomerStore.updateFromMap(currentCustomer);
				new Handler().postDelayed(new SplashToMainRunnable(this), delayMillis); 
			}
			else{
				new Handler().postDelayed(new SplashToSiteListRunnable(this), delayMillis); 
			}
		}
		else {		
			if(!hasShortcut()){
				addShortcut();
				
			}
			new Handler().postDelayed(new SplashToWalkThroughRunnable(this),delayMillis);
							
		}	
		// Push SDK setup runs on every branch, after the timer has been scheduled.
		PushManager.getInstance().initialize(this.getApplicationContext());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed; every other key returns false and gets no handling here.
			return true;
		}
		return false;
	}
	
}
