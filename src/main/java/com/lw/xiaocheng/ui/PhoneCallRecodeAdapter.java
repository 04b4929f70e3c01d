/*
 * Draws each call record row from the screen's callRecords list and wires its three tap targets.
 * The row opens the detail page, the praise button sends a praise, and the phone button dials.
 * Each button carries its data in its content description, the record id on one and the phone
 * number on the other, and its listener reads that back on click. refresh only schedules
 * notifyDataSetChanged through a worker thread and the handler, so the list must already hold the
 * new records.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PhoneList;

public class PhoneCallRecodeAdapter extends BaseAdapter {
	final PhoneCallRecodeListUi ui;
	private Context context;
	private LayoutInflater inflater;

	@SuppressLint("HandlerLeak")
	Handler handler = new PhoneCallRecodeAdapterHandler(this);

	public PhoneCallRecodeAdapter(PhoneCallRecodeListUi ui, Context context) {
		this.ui = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		reloadData();
	}

	public void reloadData() {
		new Thread(new PhoneCallRecodeAdapterRefreshTask(this)).start();
	}

	@Override
	public int getCount() {
		return ui.callRecords.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		if (paramView == null) {
			paramView = inflater.inflate(R.layout.phonelistitem, null);
		}

		LinearLayout ll_phone = (LinearLayout) paramView.findViewById(R.id.ll_phone);
		TextView info_title = (TextView) paramView.findViewById(R.id.info_title);
		TextView info_address = (TextView) paramView.findViewById(R.id.info_address);
		TextView info_linktel = (TextView) paramView.findViewById(R.id.info_linktel);
		TextView txt_zanNum = (TextView) paramView.findViewById(R.id.txt_zanNum);
		ImageButton imgbtn_dianhua = (ImageButton) paramView.findViewById(R.id.imgbtn_dianhua);
		ImageButton imgbtn_zan = (ImageButton) paramView.findViewById(R.id.imgbtn_zan);
		PhoneList item = ui.callRecords.get(paramInt);

		// New listeners replace those of a recycled row on every bind. This one keeps the position
		// and looks the record up in callRecords when the row is tapped.
		ll_phone.setOnClickListener(new PhoneCallRecodeItemClickListener(this, paramInt));
		// 获取ID
		String idTemp = item.getId();
		// 标题
		info_title.setText(item.getTitle());
		// 地址
		info_address.setText(item.getAddress());
		// 电话
		info_linktel.setText(item.getLinktel());
		// 赞
		int zanInt = Integer.parseInt(item.getPraise());
		String zan = item.getPraise();
		// The parseInt above throws on a non-numeric praise value. Zero shows the zanhui drawable
		// and the label 点赞; any other count, for example 3, shows the zanhuang drawable and the
		// label 3.
		if (zanInt == 0) {
			imgbtn_zan.setImageDrawable(ui.getResources().getDrawable(R.drawable.zanhui));
			zan = "点赞";
		} else {
			imgbtn_zan.setImageDrawable(ui.getResources().getDrawable(R.drawable.zanhuang));
		}
		txt_zanNum.setText(zan);
		// ID
		imgbtn_zan.setContentDescription(item.getId());
		// 点赞
		imgbtn_zan.setOnClickListener(new PhoneCallRecodePraiseClickListener(this));
		// 电话号码
		imgbtn_dianhua.setContentDescription(item.getLinktel());
		// 点击一次触发电话呼叫
		imgbtn_dianhua.setOnClickListener(new PhoneCallRecodeDialClickListener(this, idTemp));
		return paramView;
	}

}
