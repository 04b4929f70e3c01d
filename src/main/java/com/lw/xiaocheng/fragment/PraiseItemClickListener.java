/*
 * Opens PraiseInfoUi for a tapped praise row, passing its id as "infoId" and its customer id as
 * "creatUserId". The position indexes praiseList directly, so the list view must show that list in
 * the same order, with no header rows shifting positions.
 */
package com.lw.xiaocheng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.PraiseList;
import com.lw.xiaocheng.ui.PraiseInfoUi;

class PraiseItemClickListener implements AdapterView.OnItemClickListener {

	final FragmentBusiness fragment;

	PraiseItemClickListener(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PraiseList praise = (PraiseList) fragment.praiseList.get(position);
		String infoId = praise.getId();
		String creatUserId = praise.getCustomerid();

		Bundle b = new Bundle();
		b.putString("infoId", infoId);
		b.putString("creatUserId", creatUserId);

		fragment.activity.openPage(PraiseInfoUi.class, b);
	}

}
