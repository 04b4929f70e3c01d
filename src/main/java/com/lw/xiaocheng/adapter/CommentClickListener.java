/*
 * Receives every row or popup click the adapter does not handle itself.
 */
package com.lw.xiaocheng.adapter;

import android.view.View;

public interface CommentClickListener {

	public abstract void click(View view);

}
