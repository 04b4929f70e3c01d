/*
 * Gives an image on the building-info screen a pressed look by darkening it while a finger is down
 * and restoring its brightness when the finger lifts or the gesture is cancelled. On press the
 * phone text is also turned red, and on release it goes back to the normal font color.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lw.xiaocheng.R;

// 图片按下效果监听器
class BuildInfoTouchListener implements View.OnTouchListener {
	
	final NewBuildInfoUi ui;
	
	BuildInfoTouchListener(NewBuildInfoUi ui) {
		this.ui = ui;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// v is cast to ImageView in every handled case, so this listener must only be set on
		// ImageView instances.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 按下时调暗图片
				ui.applyBrightness((ImageView) v, -80);
				ui.phoneText.setTextColor(Color.RED);
				break;
			case MotionEvent.ACTION_UP:
				// 抬起时恢复图片亮度
				ui.applyBrightness((ImageView) v, 0);
				ui.phoneText.setTextColor(ui.getResources().getColor(R.color.font_normal));
				break;
			case MotionEvent.ACTION_CANCEL:
				// 取消时恢复图片亮度
				ui.applyBrightness((ImageView) v, 0);
				break;
		}
		// 返回false：不消费触摸事件
		return false;
	}
	
}
