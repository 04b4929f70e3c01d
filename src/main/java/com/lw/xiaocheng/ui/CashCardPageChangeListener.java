/*
 * Slides the tab cursor under the tab of the page the pager has just selected, moving it
 * horizontally in 100 ms. It reads the cursor geometry and the current tab index from the owning
 * MyCashCard and writes the new index back there, so MyCashCard.initCursor must set cursorOffset
 * and cursorWidth before this listener is built.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class CashCardPageChangeListener implements ViewPager.OnPageChangeListener {

	final MyCashCard cashCard;
	int tab1Offset;
	int tab2Offset;

	public CashCardPageChangeListener(MyCashCard card) {
		this.cashCard = card;
		// One tab step is the cursor width plus its padding on both sides; e.g. offset 40 and
		// width 60 give 140, so tab2Offset is 280.
		this.tab1Offset = card.cursorOffset * 2 + card.cursorWidth;
		this.tab2Offset = (this.tab1Offset * 2);
	}

	@Override
	public void onPageSelected(int position) {
		Animation animation = null;
		switch (position) {
		case 0:
			if (this.cashCard.currentTab == 1)
				animation = new TranslateAnimation(this.tab1Offset, 0.0F, 0.0F, 0.0F);
			else if (this.cashCard.currentTab == 2)
				animation = new TranslateAnimation(this.tab2Offset, 0.0F, 0.0F, 0.0F);
			break;
		case 1:
			if (this.cashCard.currentTab == 0)
				animation = new TranslateAnimation(this.cashCard.cursorOffset, this.tab1Offset, 0.0F, 0.0F);
			else if (this.cashCard.currentTab == 2)
				animation = new TranslateAnimation(this.tab2Offset, this.tab1Offset, 0.0F, 0.0F);
			break;
		case 2:
			if (this.cashCard.currentTab == 0)
				animation = new TranslateAnimation(this.cashCard.cursorOffset, this.tab2Offset, 0.0F, 0.0F);
			else if (this.cashCard.currentTab == 1)
				animation = new TranslateAnimation(this.tab1Offset, this.tab2Offset, 0.0F, 0.0F);
			break;
		default:
			animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		}
		// Stored even when no animation was built, so reselecting the same tab leaves animation
		// null and the cursor does not move.
		this.cashCard.currentTab = position;
		if (animation != null) {
			// fillAfter keeps the cursor at its end position once the short animation finishes.
			animation.setFillAfter(true);
			animation.setDuration(100L);
			this.cashCard.cursor.startAnimation(animation);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
