/*
 * Opens ResumeInfoUi for the tapped row, passing the resume id as infoId and its creator's
 * customer id as creatUserId. The position is used directly as an index into resumes, so it must
 * match the adapter's row order.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lw.xiaocheng.model.ResumeList;

class ResumeListItemClickListener implements OnItemClickListener {

	final ResumeListUi resumeListUi;

	ResumeListItemClickListener(ResumeListUi resumeListUi) {
		this.resumeListUi = resumeListUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ResumeList resumeList = resumeListUi.resumes.get(position);
		String rid = resumeList.getId();
		String creatUserId = resumeList.getCustomerid();
		Bundle b = new Bundle();
		b.putString("infoId", rid);
		b.putString("creatUserId", creatUserId);
		resumeListUi.openPage(ResumeInfoUi.class, b);
	}
}
