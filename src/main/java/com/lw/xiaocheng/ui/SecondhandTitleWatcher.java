/*
 * Keeps the title field within 14 characters and free of the characters that
 * StringUtils.removeIllegalFileChars strips. onTextChanged cleans the text, moves the cursor to
 * the end and records the length. afterTextChanged then trims anything past 14.
 */
package com.lw.xiaocheng.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lw.xiaocheng.util.StringUtils;

class SecondhandTitleWatcher implements TextWatcher {

	final SecondhandUi ownerUi; 
	
	private int lastLength;
	int deleteEnd=0,maxLength=14;
	
	SecondhandTitleWatcher(SecondhandUi activity)
	{
		ownerUi=activity;
		lastLength=0;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// For example, typing a 15th character leaves lastLength at 15. The text from index 14 to
		// the selection end is then deleted and written back, leaving 14 characters.
		if(lastLength>maxLength){
			deleteEnd=ownerUi.titleInput.getSelectionEnd();
			s.delete(maxLength, deleteEnd);
			ownerUi.titleInput.setText(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// A toast warns when an edit begins at index 14, the first position past the limit.
		if(start==maxLength)
		{
			ownerUi.showToast("不得超过"+Integer.toString(maxLength));
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastLength=before+count;
		String tmp=ownerUi.titleInput.getText().toString();
		String newStr= StringUtils.removeIllegalFileChars(tmp);
		if (!tmp.equals(newStr)){
			ownerUi.titleInput.setText(newStr);
		}
		
		ownerUi.titleInput.setSelection(ownerUi.titleInput.length());
		lastLength=ownerUi.titleInput.length();
	}

}
