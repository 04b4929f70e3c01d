/*
 * After each global layout pass, stores the house grid's height as secondhandScrollOffset and the
 * new-building list's height, measured first, as jobScrollOffset on the life fragment.
 */
package com.lw.xiaocheng.fragment;

import android.view.ViewTreeObserver;

class LifeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final FragmentLife lifeFragment;
	LifeLayoutListener(FragmentLife l){
		this.lifeFragment = l;
	}
	
	@Override
	public void onGlobalLayout() {
		lifeFragment.secondhandScrollOffset = lifeFragment.houseGrid.getHeight();
		lifeFragment.newBuildingList.measureItems();
		lifeFragment.jobScrollOffset = lifeFragment.newBuildingList.getListHeight();
	}

}
