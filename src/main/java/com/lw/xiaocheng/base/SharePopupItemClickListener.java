/*
 * Maps a tap in the share grid to an action on the BaseUi. The tapped position becomes a menu ID,
 * so one switch serves both item sets that SharePopupWindow may show. The list of page names here
 * has to match the one in SharePopupWindow; if the lists differ, taps map to the wrong actions.
 */
package com.lw.xiaocheng.base;

import android.view.View;
import android.widget.AdapterView;

class SharePopupItemClickListener implements AdapterView.OnItemClickListener {
	
	final SharePopupWindow sharePopup;
	SharePopupItemClickListener(SharePopupWindow popup)
	{
		this.sharePopup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		int menuID = position;

        // the other pages' set lacks the info pages' leading "publish similar" item
        menuID = sharePopup.ui.getTopActivityName().contains("BlogInfoUi") || sharePopup.ui.getTopActivityName().contains("SecondhandInfoUi") ||
                sharePopup.ui.getTopActivityName().contains("JobInfoUi") || sharePopup.ui.getTopActivityName().contains("ResumeInfoUi") ||
                sharePopup.ui.getTopActivityName().contains("RentInfoUi") || sharePopup.ui.getTopActivityName().contains("MagdebrugInfoUi") ||
                sharePopup.ui.getTopActivityName().contains("BuyhouseInfoUi") || sharePopup.ui.getTopActivityName().contains("SellhouseInfoUi") ? menuID : ++menuID;

		// Example: on a page whose top activity name contains none of the listed names, position 0
		// becomes menuID 1 and shows feedback. On BlogInfoUi the same tap stays 0 and publishes a
		// similar post.
		switch (menuID) // 分享的menuID
		{
			case 0:
				sharePopup.dismiss();
				sharePopup.ui.onPublishSimilar();
				break;
			case 1:
				sharePopup.dismiss();
				sharePopup.ui.showFeedback();
				break;
			case 2:
				sharePopup.dismiss();
				sharePopup.ui.onShareQQ();
				break;
			case 3:
				// Both WeChat entries leave the popup open and only show a toast when WeChat is
				// missing; the 0 or 1 passed on is the only thing that tells them apart.
				if (!BaseUi.wxApi.isWXAppInstalled()) {
					sharePopup.ui.showToast("抱歉，您尚未安装微信。");
				} else {
					sharePopup.dismiss();
					sharePopup.ui.onShareWeChat(0);
				}
				break;
			case 4:
				if (!BaseUi.wxApi.isWXAppInstalled()) {
					sharePopup.ui.showToast("抱歉，您尚未安装微信。");
				} else {
					sharePopup.dismiss();
					sharePopup.ui.onShareWeChat(1);
				}
				break;
			case 5:
				sharePopup.dismiss();
				sharePopup.ui.onShareSms();
				break;
			// Any other menu ID just closes the popup.
			default:
				sharePopup.dismiss();
		}
	}

}
