/*
 * Maps share-grid positions to share actions on SharedActivity. Positions 1 and 2 first check that
 * WeChat is installed; if it is not, they only show a toast and leave the activity open.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Position order must match the grid: QQ, WeChat 0, WeChat 1, SMS, close.
 */
class SharedItemClickListener 
	implements android.widget.AdapterView.OnItemClickListener {
	
	final SharedActivity activity;
	
	SharedItemClickListener(SharedActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		switch (position) {
			case 0: {
			
				// finish() is called before each share call, in every branch that shares, so the
				// activity is already finishing when the share starts.
				activity.finish();
			
				activity.onShareQQ();
				
				break;
			}
			case 1: {
				
				if (SharedActivity.wxApi.isWXAppInstalled()) {
					
					activity.finish();
				
					activity.onShareWeChat(0);
				}
				else {
					activity.showToast("抱歉，您尚未安装微信。");
				}
				
				break;
			}
			case 2: {
				
				if (SharedActivity.wxApi.isWXAppInstalled()) {
					
					activity.finish();
					
					activity.onShareWeChat(1);
				}
				else {
					activity.showToast("抱歉，您尚未安装微信。");
				}
				
				break;
			}
			case 3: {
				
				activity.finish();
				
				activity.onShareSms();
				
				break;
			}
			case 4: {
				
				activity.finish();

				break;
			}
		}
	}
}
