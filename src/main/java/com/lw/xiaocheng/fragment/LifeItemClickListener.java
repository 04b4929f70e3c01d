/*
 * Handles taps on the life fragment's grid: positions 0 to 3 open the RentListUi, MagdebrugListUi,
 * BuyhouseListUi and SellhouseListUi pages through the main activity, and any other position does
 * nothing.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.ui.BuyhouseListUi;
import com.lw.xiaocheng.ui.MagdebrugListUi;
import com.lw.xiaocheng.ui.RentListUi;
import com.lw.xiaocheng.ui.SellhouseListUi;
import com.lw.xiaocheng.util.LogUtils;

class LifeItemClickListener implements AdapterView.OnItemClickListener {

	final FragmentLife lifeFragment;
	
	LifeItemClickListener(FragmentLife f){
		this.lifeFragment = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Built before the switch, so every position, including those that open nothing, gets the
		// same bundle with empty infoId and creatUserId.
		Bundle b = new Bundle();
		b.putString("infoId", "");
		b.putString("creatUserId", "");
		LogUtils.d("zhouqi","++++++++++++++ main ui grid view");
		switch(position){
		case 0:
			lifeFragment.mainActivity.openPage(RentListUi.class, b);
			break;
		case 1:
			lifeFragment.mainActivity.openPage(MagdebrugListUi.class, b);
			break;
		case 2:
			lifeFragment.mainActivity.openPage(BuyhouseListUi.class, b);
			break;
		case 3:
			lifeFragment.mainActivity.openPage(SellhouseListUi.class, b);
			break;
		default:
			break;
		}
	}
}
