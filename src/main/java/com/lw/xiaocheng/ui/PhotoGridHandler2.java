/*
 * Handler for the photo loader's messages. On what = 1 it refreshes the praise screen's photo
 * adapter on this handler's thread, and it ignores any other code.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhotoGridHandler2 extends Handler
{
	final PhotoGridAdapter2 adapter;
	
	//定义更新ui界面的handler
	PhotoGridHandler2(PhotoGridAdapter2 photoGridAdapter2)
	{
		adapter = photoGridAdapter2;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				adapter.ui.photoAdapter.notifyDataSetChanged();
				break;
		}
		
		super.handleMessage(msg);	
	}
	
}
