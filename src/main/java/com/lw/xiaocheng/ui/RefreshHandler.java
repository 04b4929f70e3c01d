/*
 * Handler that, on a what = 1 message, refreshes the player adapter on this handler's thread;
 * other codes are ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler
{
	final PraisePlayerAdapter owner;
	
	//定义更新ui界面的handler
	RefreshHandler(PraisePlayerAdapter praisePlayerAdapter)
	{
		owner = praisePlayerAdapter;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				owner.owner.playerAdapter.notifyDataSetChanged();
				break;
		}
		super.handleMessage(msg);	
	}
	
}
