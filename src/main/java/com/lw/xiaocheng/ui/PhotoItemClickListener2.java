/*
 * Handles taps in the photo grid of the sell-house form. It first hides the soft keyboard. It then
 * either opens the photo picker popup or opens PhotoUi for the tapped photo, choosing by the size
 * of the shared PendingPhotos.bitmaps list.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class PhotoItemClickListener2
    implements android.widget.AdapterView.OnItemClickListener
{

    final SellhouseUi sellhouseUi;

    PhotoItemClickListener2(SellhouseUi ui)
    {
        sellhouseUi = ui;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)sellhouseUi.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focus check guards getCurrentFocus().getWindowToken(), which needs a focused view.
        if (inputmethodmanager.isActive() && sellhouseUi.getCurrentFocus() != null)
        {
            inputmethodmanager.hideSoftInputFromWindow(sellhouseUi.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // the cell after the last picked photo opens the picker
        if (PendingPhotos.bitmaps.size() == i)
        {
            new PhotoPickerPopup(sellhouseUi, sellhouseUi, sellhouseUi.photoGrid);
            return;
        } else
        {
            // With 3 picked photos, taps on cells 0 to 2 land here and pass their index as
            // "pic_index" with request code 103.
            Bundle bundle = new Bundle();
            bundle.putInt("pic_index", i);
            sellhouseUi.openPageForResult(PhotoUi.class, bundle, 103);
            return;
        }
    }
}
