/*
 * `Resettable` whose `reset` closes the photo viewer through `closeSelf`.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.list.Resettable;

class PhotoViewCloseListener implements Resettable{
	final PhotoViewUi ui;
	PhotoViewCloseListener(PhotoViewUi _ui){ui=_ui;}
	@Override
	public void reset() {
		ui.closeSelf();
	}
}
