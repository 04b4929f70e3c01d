/*
 * Item click handler for the owner's action list. It takes the clicked action from owner.items by
 * position and opens its detail screen only for an allowed status.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.MerMgrActionInfoList;

class MerMgrActionItemClickListener implements AdapterView.OnItemClickListener {
	final MerMgrUi owner;

	MerMgrActionItemClickListener(MerMgrUi merMgrUi) {
		this.owner = merMgrUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MerMgrActionInfoList mai = owner.items.get(position);
		if (mai != null) {
			// Statuses "2" and "3" open the detail page with actionid and name. A "0" gives the
			// not-reviewed toast, and every other status, "1" included, gives the not-started
			// toast.
			if (mai.getStatus().equals("2") || mai.getStatus().equals("3")) {  // 活动状态判断
				Bundle bundle = new Bundle();
				bundle.putString("actionid", mai.getActionid());
				bundle.putString("name", mai.getName());
				owner.openPage(MerMgrActionDetailUi.class, bundle);
			} else {
				// 活动未审核或者未开始，不开放查看
				if (mai.getStatus().equals("0")) {
					owner.showToast("活动未审核！");
				} else {
					owner.showToast("活动未开始！");
				}
			}
		} else {
			owner.showToast("数据选择有误，请重新进入！");
		}
	}
}
