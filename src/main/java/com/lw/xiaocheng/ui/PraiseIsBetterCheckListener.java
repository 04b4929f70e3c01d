/*
 * Stores the isbetter choice from the two radio buttons as "0" or "1". Any other checked id leaves
 * the previous value unchanged.
 */
package com.lw.xiaocheng.ui;

import android.widget.RadioGroup;

import com.lw.xiaocheng.R;

class PraiseIsBetterCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final PraiseUi ui;
	
	PraiseIsBetterCheckListener(PraiseUi praiseUi)
	{
		ui = praiseUi;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		PraiseUi owner = ui;
		
		if(checkedId == R.id.rb_praiseIbType1){
			owner.praiseIsBetter = "0";
		}
		if(checkedId == R.id.rb_praiseIbType2){
			owner.praiseIsBetter = "1";
		}
	}
}
