/*
 * Full-screen drop-down popup that lists the options of one rental filter under its anchor label.
 * The constructor does all the work. If loading4 shows a popup is already open, it dismisses
 * itself without being shown. Otherwise it sets loading4, highlights the anchor, shows the options
 * scrolled to the saved choice, and wires up the hide area, item clicks and dismiss handling.
 * PopupDismissListener3 clears loading4 when this popup closes.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.ArrayList;

public class RentListPopupWindow extends PopupWindow {
	final RentListUi listUi;
	ArrayList items;
	public RentListPopupWindow(RentListUi ui, Context context, final TextView textview, final ArrayList selected, String items_[], final String keySelected) {
		super();
		listUi = ui;
		items = selected;
		// This replaces the list passed as selected, so the converted options array is what the
		// popup shows and what item clicks read labels from.
		items = ui.toArrayList(items_);
		if(ui.loading4){
			// In this branch no dismiss listener is attached, so loading4 stays true for the popup
			// that is already open.
			dismiss();
		}else{
			// 标记弹窗已显示，防止重复打开
			ui.loading4 = true;
			ui.setSelectedStyle(textview);
			View view = View.inflate(context, R.layout.menu_pop, null);
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			// A background drawable together with focusable and outside-touchable lets touches
			// outside the popup or the back key close it.
			setBackgroundDrawable(ui.getResources().getDrawable(R.drawable.bg_transparent));
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAsDropDown(textview);
			update();
			TextView txt = (TextView)view.findViewById(R.id.tv_hidewindow);
			txt.setOnClickListener(new PopupHideClickListener(this));
			// 把listview设置好,写个listadapter
			ListView listview = (ListView) view.findViewById(R.id.lv_pop);
			// The adapter and PopupItemClickListener3 read the same items list, so a clicked index
			// maps to the label that was displayed.
			listview.setAdapter(new RentListPopupAdapter(listUi, context, this.items, keySelected));
			// 这是设置默认的选中的地方,这个要看之前是不是已经选过了.
			if(listUi.cond1Key.equals(keySelected)){
				listview.setSelection(listUi.htypeIndex);
			}
			if(listUi.cond2Key.equals(keySelected)){
				listview.setSelection(listUi.priceIndex);
			}
			if(listUi.cond3Key.equals(keySelected)){
				listview.setSelection(listUi.picIndex);
			}
			// 这个是listview的item的焦点监听回来的标志位,这个选item的
			listview.setOnItemClickListener(new PopupItemClickListener3(this, textview, keySelected));
			setOnDismissListener(new PopupDismissListener3(this, textview));
		}
	}
}
