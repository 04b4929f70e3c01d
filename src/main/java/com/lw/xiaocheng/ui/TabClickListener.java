/*
 * Switches the card screen's ViewPager to the page index fixed at construction when its tab is
 * clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	/*实例变量*/
	private int position = 0;
	final MyCashCard card;
	
	public TabClickListener(MyCashCard card, int call) {
		this.card = card;
		position = call;
	}

	@Override
	public void onClick(View v) {
		card.pager.setCurrentItem(position);
	}
}
