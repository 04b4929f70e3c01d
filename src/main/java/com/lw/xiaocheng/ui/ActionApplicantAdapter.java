/*
 * Feeds the applicant grid from the activity's applicantList, showing each user's name and round
 * avatar. getView reuses row views through an AvatarViewHolder kept in each view's tag. An avatar
 * filename is Base64-encoded, AES-encrypted and hex-encoded, then appended to a thumbnail request
 * path. That path goes to the activity's shared imageHelper, with a hash of the same encrypted
 * string as the cache key; users with no filename get the default face.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.UsersInfoList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.view.RoundImageView;

public class ActionApplicantAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final ActionApplicantListUi activity;
	public ActionApplicantAdapter(ActionApplicantListUi activity, Context context) {
		super();

		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count is read live from the activity's list, so any change to that list must be
		// followed by notifyDataSetChanged.
		LogUtils.d("ActionApplicantListUi", "MyAdapter,getCount() = "+activity.applicantList.size());
		return activity.applicantList.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself, not the user; code that needs the user reads applicantList
		// directly.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewgroup) {
		AvatarViewHolder holder = null;
		// On a row's first use the layout is inflated and its two views are cached in a holder; a
		// recycled row takes the holder back from its tag.
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.actiongridviewitem, null);
			holder = new AvatarViewHolder(this);
			holder.textView = (TextView)convertView.findViewById(R.id.tv_user_name);
			holder.avatarView = (RoundImageView)convertView.findViewById(R.id.iv_user_figure);
			
			convertView.setTag(holder);
		} else {
			holder = (AvatarViewHolder) convertView.getTag();
		}
		
		UsersInfoList user = (UsersInfoList) activity.applicantList.get(i);
		holder.textView.setText(user.getName());
		
		AesEncryptor aesEncryptor = new AesEncryptor();
		LogUtils.d("ActionApplicantListUi", "[ActionApplicantListUi] user logo name = "+user.getFigure());
		// Null and empty filenames both fall through to the default face image.
		if (!TextUtils.isEmpty(user.getFigure())) {
			String encryptedStr = null;
			try {
				// If encryption throws, encryptedStr stays null and string concatenation puts the
				// text null at the end of the path.
				encryptedStr = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(user.getFigure())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			String mPicDir = "http://app-server.example/zhongxin/index.php?s=Api/Image/getThumb/"
					+ "/" + "filename/" + encryptedStr;
			LogUtils.d("ActionApplicantListUi", "mPicDir = "+mPicDir);
			ActionApplicantListUi.imageHelper.loadImage(
					holder.avatarView,
					mPicDir,
					R.drawable.face_default,
					HashUtil.hash(encryptedStr));
		} else {
			holder.avatarView.setImageResource(R.drawable.face_default);
		}
		
		return convertView;
	}
}
