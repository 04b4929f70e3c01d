/*
 * Holds the text view and round avatar view of one applicant row so an adapter can reuse them;
 * both start null.
 */
package com.lw.xiaocheng.ui;

import android.widget.TextView;

import com.lw.xiaocheng.view.RoundImageView;

class AvatarViewHolder {
	final ActionApplicantAdapter ui;
    TextView textView;
    RoundImageView avatarView;
    
    
    AvatarViewHolder(ActionApplicantAdapter ui){
		this.ui=ui;
    	this.textView=null;
    	this.avatarView=null;
    }
}
