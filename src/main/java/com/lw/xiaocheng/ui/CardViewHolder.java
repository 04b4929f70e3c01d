/*
 * Caches one unexchanged-card row's child views so a recycled row skips repeated findViewById
 * lookups. UnexchangedListAdapter fills these public fields once, when it inflates the row, and
 * stores the holder as the row's tag.
 */
package com.lw.xiaocheng.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardViewHolder {
	public TextView nameText;
	public TextView codeText;
	public TextView biaodiText;
	public ImageView iconImage;
	public TextView timeText;
	public TextView expireText;
	public LinearLayout layout;
	public ImageView deleteButton;
	final MyCashCard cashCard;
	
	public CardViewHolder(MyCashCard cashCard){
		this.cashCard = cashCard;
	}
}
