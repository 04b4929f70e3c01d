/*
 * Click handler that closes the owning blog edit screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BlogBackListener implements View.OnClickListener{

	final BlogEditUi ui;
	
	BlogBackListener(BlogEditUi ui){
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}

}
