/*
 * Bottom-anchored popup offering camera, album and cancel choices for picking a photo. The
 * constructor inflates the layout and shows the window immediately. It then dims the host window
 * and gives each button its own click listener. Every listener, and the dismiss listener, reaches
 * back to the BaseUi through the ui field.
 */
package com.lw.xiaocheng.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;

public class PhotoPickerPopup extends PopupWindow {
	final BaseUi ui;
	
	public PhotoPickerPopup(BaseUi ui, Context context, View parent) {
		this.ui = ui;
		
		View view = View.inflate(context, R.layout.popupwindows, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable());
		setAnimationStyle(R.style.shared_anim);
		// 设置弹出窗体可点击
		setFocusable(true);
		// Together with focusability, this lets a touch outside the popup close it, which also
		// triggers the dismiss listener.
		setOutsideTouchable(true);
		// 设置弹出窗体的View
		setContentView(view);
		// 在底部显示
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		// PhotoPickerDismissListener undoes this dimming, so every way of closing the popup
		// restores full opacity.
		ui.setWindowAlpha(0.6f);

		setOnDismissListener(new PhotoPickerDismissListener(this));

		// These ids must exist in the popupwindows layout, or the setOnClickListener calls below
		// throw NullPointerException.
		TextView btnCamera = (TextView) view.findViewById(R.id.tv_camera);
		TextView btnAlbum = (TextView) view.findViewById(R.id.tv_album);
		TextView btnCancel = (TextView) view.findViewById(R.id.tv_cancel);

		// 照相机
		btnCamera.setOnClickListener(new CameraClickListener(this));

		// 相册选择图片
		
		btnAlbum.setOnClickListener(new AlbumClickListener(this));

		// 取消按钮
		btnCancel.setOnClickListener(new CancelClickListener2(this));
	}
}
