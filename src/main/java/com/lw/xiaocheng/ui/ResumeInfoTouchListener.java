/*
 * Gives press feedback on the phone icon. Touching down lowers its brightness by 80 and turns the
 * phone text red. Lifting restores both, while a cancel restores only the icon. Returning false
 * leaves the event unconsumed, so other listeners such as a click handler still get it.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import com.lw.xiaocheng.R;

// 触摸电话控件变色
class ResumeInfoTouchListener implements OnTouchListener {

	final ResumeInfoUi resumeInfoUi;

	ResumeInfoTouchListener(ResumeInfoUi resumeInfoUi) {
		this.resumeInfoUi = resumeInfoUi;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			resumeInfoUi.adjustBrightness((ImageView) v, -80);
			resumeInfoUi.linktelView.setTextColor(0xffff0000);
			break;
		case MotionEvent.ACTION_CANCEL:
			resumeInfoUi.adjustBrightness((ImageView) v, 0);
			break;
		case MotionEvent.ACTION_UP:
			resumeInfoUi.adjustBrightness((ImageView) v, 0);
			resumeInfoUi.linktelView.setTextColor(resumeInfoUi.getResources()
					.getColor(R.color.font_normal));
			break;
		}
		return false;
	}
}
