/*
 * Dialog button handler for ModuleInfoUi that only dismisses the dialog; the button index and the
 * stored owner are never read.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final ModuleInfoUi owner;
    DialogDismissListener(ModuleInfoUi owner)
    {
        super();
        this.owner = owner;
    }
}
