/*
 * Click handler for one photo on the listing detail page. It opens PhotoViewUi with the photo path
 * as "picpath" and its position as "indicator_pos", both fixed when the listener is created.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class PhotoClickListener2
    implements android.view.View.OnClickListener
{

    final SellhouseInfoUi infoUi;
    private final int indicatorPos;
    private final String picPath;

    PhotoClickListener2(SellhouseInfoUi ui, String path, int position)
    {
        infoUi = ui;
        picPath = path;
        indicatorPos = position;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("picpath", picPath);
        bundle.putInt("indicator_pos", indicatorPos);
        infoUi.openPage(PhotoViewUi.class, bundle);
    }
}
