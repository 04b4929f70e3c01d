/*
 * Per-row view holder for the shake exchange list. One is made for each inflated row and kept in
 * the row's tag, so recycled rows reuse its views.
 */
package com.lw.xiaocheng.ui;

import android.widget.Button;
import android.widget.TextView;

public final class ShakeListItemHolder {
    public TextView cardNumText,actionContentText,nickText, customerIdText, actionNameText;
    public Button confirmButton;
    final MerMgrShakeListUi owner;

    public ShakeListItemHolder(MerMgrShakeListUi merMgrShakeListUi) {
        this.owner = merMgrShakeListUi;
    }
}
