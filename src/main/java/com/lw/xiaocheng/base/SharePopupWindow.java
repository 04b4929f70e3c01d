/*
 * Bottom-anchored share popup holding a grid of share targets. The constructor shows the window at
 * once and dims the host window to 0.6, which SharePopupDismissListener restores. It stores the
 * grid in ui.shareGrid and chooses the reduced or the full label and icon arrays by the top
 * activity's name.
 */
package com.lw.xiaocheng.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lw.xiaocheng.R;

public class SharePopupWindow extends PopupWindow {
	final BaseUi ui;
	
	public SharePopupWindow(BaseUi ui, Context context, View parent) {
		this.ui = ui;
		
		View view = View.inflate(context, R.layout.sharepopupwindow, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable());
		setAnimationStyle(R.style.shared_anim);
		// 设置弹出窗体可点击
		setFocusable(true);
		setOutsideTouchable(true);
		// 设置弹出窗体的View
		setContentView(view);
		// 在底部显示
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		ui.setWindowAlpha(0.6f);

		setOnDismissListener(new SharePopupDismissListener(this));

		// The grid is kept on the BaseUi rather than locally, so building a new popup replaces the
		// one held there.
		ui.shareGrid = (GridView) view.findViewById(R.id.gv);
		
		 // info pages use the reduced item set
		 ShareItemAdapter adapter = ui.getTopActivityName().contains("BlogInfoUi") || ui.getTopActivityName().contains("SecondhandInfoUi") ||
                 ui.getTopActivityName().contains("JobInfoUi") || ui.getTopActivityName().contains("ResumeInfoUi") ||
                 ui.getTopActivityName().contains("RentInfoUi") || ui.getTopActivityName().contains("MagdebrugInfoUi") ||
                 ui.getTopActivityName().contains("BuyhouseInfoUi") || ui.getTopActivityName().contains("SellhouseInfoUi") ? new ShareItemAdapter(
                 ui, context, ui.shareLabelsReduced, ui.shareIconsReduced) : new ShareItemAdapter(ui, context,
                 ui.shareLabels, ui.shareIcons);
         // The page-name test above must match the one in SharePopupItemClickListener, because
         // that listener shifts positions by one for every page not listed.
         ui.shareGrid.setAdapter(adapter);
		 ui.shareGrid.setOnItemClickListener(new SharePopupItemClickListener(this));
	}
}
