/*
 * Plain holder for three TextView references, with no behavior of its own.
 */
package com.lw.xiaocheng.ui;

import android.widget.TextView;

class ViewHolder{
	TextView firstView;
	TextView secondView;
	TextView thirdView;
}
