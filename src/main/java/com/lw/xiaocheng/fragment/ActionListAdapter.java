/*
 * Binds the owning FragmentAction's actionList to list rows. Each row shows a title, a formatted
 * time, an address, a status label chosen from three numeric times, and a thumbnail. The thumbnail
 * URL ends in the site id and picture name, Base64 encoded, AES encrypted and hex encoded. The
 * adapter keeps no copy of the data: getCount, getItem and getView read fragment.actionList
 * directly, so that list must exist before the list view queries the adapter. refresh and loadData
 * only start a thread that posts what=0 to the fragment's handler.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.ActionList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;

public class ActionListAdapter extends BaseAdapter {

	final FragmentAction fragment;

	private Context context;

	private LayoutInflater inflater;

	public ActionListAdapter(FragmentAction fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Returns null only while the fragment has no list; any other position goes straight to the
	 * list's get.
	 */
	public ActionList getActionItem(int position) {
		if (this.fragment.actionList != null) {
			return (ActionList) this.fragment.actionList.get(position);
		}
		return null;
	}

	public void refresh() {
		loadData();
	}

	public void loadData() {
		new Thread(new ActionLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		return this.fragment.actionList.size();
	}

	@Override
	public Object getItem(int position) {
		return getActionItem(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionList actionList;
		ActionViewHolder holder;
		// A new row is inflated and its five child views are looked up once. The holder is kept in
		// the view's tag, so a recycled row skips findViewById.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.actionlistitem, null);
			holder = new ActionViewHolder(this);
			holder.image = ((ImageView) convertView.findViewById(R.id.iv_actionpic));
			holder.title = ((TextView) convertView.findViewById(R.id.tv_actiontitle));
			holder.time = ((TextView) convertView.findViewById(R.id.tv_actiontime));
			holder.address = ((TextView) convertView.findViewById(R.id.tv_actionaddress));
			holder.status = ((TextView) convertView.findViewById(R.id.tv_actionstatus));
			convertView.setTag(holder);
		} else {
			holder = (ActionViewHolder) convertView.getTag();
		}
		
		actionList = getActionItem(position);
		holder.title.setText(actionList.getTitle());
		holder.time.setText(DateUtils.formatTimestamp(actionList.getTime(), "yyyy-MM-dd HH:mm:ss"));
		holder.address.setText(actionList.getAddress());

		// The times arrive as strings and are parsed on every bind; a non-numeric value throws
		// NumberFormatException here.
		int startTime = Integer.parseInt(actionList.getStartTime());
		int endTime = Integer.parseInt(actionList.getEndTime());
		int nowTime = Integer.parseInt(actionList.getNowTime());
		// The two branches cover every value: any nowTime below endTime gets the red label and
		// anything else the gray one, so a recycled row's old label is always overwritten.
		// Example: start 100, end 200 and now 150 give red; now 200 gives gray.
		if ((nowTime < startTime) || ((nowTime >= startTime) && (nowTime < endTime))) {
			holder.status.setText("报名");
			holder.status.setBackgroundResource(R.drawable.tv_corner_red);
		} else if (nowTime >= endTime) {
			holder.status.setText("结束");
			holder.status.setBackgroundResource(R.drawable.tv_corner_gray);
		}
		String picurl = actionList.getPicurl();
		// Without a picture URL the image view shows the default picture.
		if ((picurl != null) && (picurl.length() > 0) && (!(picurl.equals("")))) {
			AesEncryptor encryptor = new AesEncryptor();
			LogUtils.d("FragmentAction", "ActionListAdapter,getView:00000000000");
			try {
				// Example: site id 5 and picurl "a.jpg" give the path "5/a.jpg", which is Base64
				// encoded, encrypted and hex encoded into the last URL segment. That hex string,
				// hashed, is also passed to loadImage.
				String path = new StringBuilder(String.valueOf(this.fragment.activity.getCustomer().getSiteid())).append("/")
						.append(picurl).toString();
				String encodeResult = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(path)));
				String mPicDir = "http://app-server.example/pingquan/index.php?s=Api/Image/getThumb//filename/"+encodeResult;
				LogUtils.d("FragmentAction",
						new StringBuilder().append("ActionListAdapter,getView:mPicDir = ").append(mPicDir).append("====")
								.append(actionList.getPicurl()).toString());
				this.fragment.activity.getImageHelper().loadImage(holder.image, mPicDir, R.drawable.qrcode,true, HashUtil.hash(encodeResult));
			} catch (Exception e) {
				// A failure while building the path, encrypting or starting the load is only
				// printed, and this branch then sets no image.
				e.printStackTrace();
			}
		} else {
			holder.image.setImageResource(R.drawable.qrcode);
		}

		return convertView;
	}

}
