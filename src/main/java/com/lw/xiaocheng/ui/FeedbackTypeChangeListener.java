/*
 * Maps the checked radio button on the feedback form to the type label stored in
 * owner.feedbackType. Any other id, such as -1 when the group is cleared, resets it to null, so
 * submitting then asks for a type.
 */
package com.lw.xiaocheng.ui;

import android.widget.RadioGroup;

class FeedbackTypeChangeListener implements RadioGroup.OnCheckedChangeListener{
	final FeedbackUi owner;
	FeedbackTypeChangeListener(FeedbackUi ui)
	{
		owner=ui;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId==owner.funcRadio.getId())
		{
			owner.feedbackType="功能优化";
		}
		else if(checkedId==owner.uiRadio.getId())
		{
			owner.feedbackType="界面优化";
		}
		else if(checkedId==owner.exceptionRadio.getId())
		{
			owner.feedbackType="发生异常";
		}
		else if(checkedId==owner.otherRadio.getId())
		{
			owner.feedbackType="其他";
		}
		else {
			owner.feedbackType=null;
		}
		
	}
}
