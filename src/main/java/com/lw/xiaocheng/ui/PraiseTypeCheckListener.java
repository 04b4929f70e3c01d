/*
 * Stores the praise type choice from the two radio buttons as "0" or "1". Any other checked id
 * leaves the previous value unchanged.
 */
package com.lw.xiaocheng.ui;

import android.widget.RadioGroup;

import com.lw.xiaocheng.R;

class PraiseTypeCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final PraiseUi ui;
	
	PraiseTypeCheckListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		PraiseUi owner = ui;
		
		if(checkedId == R.id.rb_praiseRbType1){
			owner.praiseType = "0";
		}
		if(checkedId == R.id.rb_praiseRbType2){
			owner.praiseType = "1";
		}
	}
}
