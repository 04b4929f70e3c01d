/*
 * Handles taps on the praise form's photo grid. It first hides the soft keyboard if a view has
 * focus. A tap on the trailing add tile opens the photo picker popup, and a tap on a photo opens
 * the full-screen viewer.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener
{
	final PraiseUi ui;
	
	PhotoGridItemClickListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id)
	{
		// 如果某个输入框还获得着焦点，回收它以便收起键盘
		InputMethodManager imm = (InputMethodManager)ui.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		
		if (imm.isActive() && ui.getCurrentFocus() != null) {
			// getCurrentFocus() can be null when no view has focus, so the call is skipped then.
			imm.hideSoftInputFromWindow(
					ui.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		// 若点击的是最后一张，则为“添加照片”，否则为查看照片大图
		if (PendingPhotos.bitmaps.size() == position) {
			// 显示拍照/选图弹出框
			new PhotoPickerPopup(ui, ui, ui.photoGrid);
		} else {
			// 进入图片全屏界面
			Bundle intentArgs = new Bundle();
			// The tapped index, for example 2 for the third photo, tells the viewer which picture
			// to open, and request code 103 marks its result.
			intentArgs.putInt("pic_index", position);
			ui.openPageForResult(PhotoUi.class, intentArgs, 103);
		}
	}	
}
