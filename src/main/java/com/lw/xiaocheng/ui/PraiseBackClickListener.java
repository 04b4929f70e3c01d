/*
 * Back handler for the praise details screen. Normally it just closes the screen; when the screen
 * came from a push, it opens `MainActivityUi` instead and finishes this one.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class PraiseBackClickListener implements OnClickListener{
	final PraiseInfoUi ui;
	PraiseBackClickListener(PraiseInfoUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
			if(!ui.fromPush){
				ui.closeSelf();
			}else{
				Bundle extras=new Bundle();
				extras.putInt("uitype", 2);
				extras.putInt("businesstype", 1);
				ui.openPageAndFinish(MainActivityUi.class,extras);
			}
	}
}
