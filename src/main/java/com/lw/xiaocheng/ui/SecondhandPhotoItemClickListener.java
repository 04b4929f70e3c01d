/*
 * Handles taps on the photo grid. It first hides the soft keyboard when an input method is active
 * and a view has focus. It then either constructs a PhotoPickerPopup for the add cell or opens
 * PhotoUi to preview the tapped photo.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class SecondhandPhotoItemClickListener implements OnItemClickListener{
	
	final SecondhandUi activity;
	
	SecondhandPhotoItemClickListener(SecondhandUi act)
	{
		this.activity=act;
	}
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		InputMethodManager inputManager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus=activity.getCurrentFocus();
		if(inputManager.isActive()&&focus!=null){
			inputManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// The add cell sits at index bitmaps.size(). With 3 photos, a tap on position 3 builds the
		// picker, while positions 0 to 2 open the preview.
		if(PendingPhotos.bitmaps.size()==position){
			//弹出图集界面
			PhotoPickerPopup popupMenu=new PhotoPickerPopup(activity,activity,activity.photoGrid);
		}else{
			//预览界面
			Bundle bundle=new Bundle();
			bundle.putInt("pic_index",position);
			// PhotoUi receives the tapped index as pic_index, and its result returns under request
			// code 103.
			activity.openPageForResult(PhotoUi.class,bundle,103);
		}
	}
}
