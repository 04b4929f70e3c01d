/*
 * Back button handler for the feedback screen: it calls closeSelf on FeedbackUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class FeedbackBackClick implements View.OnClickListener{
	final FeedbackUi owner;

	FeedbackBackClick(FeedbackUi mainUi)
	{
		owner=mainUi;
	}
	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
