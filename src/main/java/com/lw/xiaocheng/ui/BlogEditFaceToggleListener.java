/*
 * Click handler that swaps the panel smileControl and the soft keyboard under contentEdit. When
 * the panel is showing, it is hidden, the window is set to keep the keyboard visible and resize,
 * and the keyboard is toggled on. Otherwise the window stops resizing, the panel appears and the
 * keyboard is hidden.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class BlogEditFaceToggleListener implements View.OnClickListener{
    final BlogEditUi ui;

    BlogEditFaceToggleListener(BlogEditUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        int currentVisibility = ui.smileControl.getVisibility();
        InputMethodManager imm = ((v != null) ? (InputMethodManager) v
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                : null);
        // Focus moves to contentEdit first, so the keyboard shown or hidden below serves that
        // field.
        if (!ui.contentEdit.isFocused())
            ui.contentEdit.requestFocus();
        if (currentVisibility == View.VISIBLE) {
            ui.smileControl.setVisibility(View.GONE);
            ui.getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (v == null || v.getWindowToken() == null || imm == null)
                return;
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            ui.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            ui.smileControl.setVisibility(View.VISIBLE);
            imm.hideSoftInputFromWindow(ui.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
}
