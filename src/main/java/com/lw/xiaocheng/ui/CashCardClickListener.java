/*
 * Closes the MyCashCard screen it was built with, through closeSelf, whenever its view is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class CashCardClickListener implements View.OnClickListener {
	final MyCashCard card;

	CashCardClickListener(MyCashCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.closeSelf();
	}
}
