/*
 * Binds a LinkedList of JobList items to rows of the joblistitem layout. Each row gets a title,
 * HTML-rendered content, jigou, nick and a formatted creation time. The list is kept by reference,
 * so the owner changes it and then calls notifyDataSetChanged.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.util.DateUtils;

import java.util.LinkedList;

public class JobInfoListAdapter extends BaseAdapter {
	final JobInfoUi owner;
	private Context context;
	private LayoutInflater inflater;// 动态布局映射

	private LinkedList items;

	private int itemType;

	public JobInfoListAdapter(JobInfoUi owner,Context context, LinkedList items, int itemType) {
		this.owner=owner;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// The reference is stored as given; getCount and getView read it directly, so changes show
		// after notifyDataSetChanged.
		this.items = items;
		this.itemType = itemType;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// A recycled row is reused, and all five fields are set again on every call, so no
			// stale text remains.
			convertView = this.inflater.inflate(R.layout.joblistitem, null);
		}
		TextView TextView_title = (TextView) convertView
				.findViewById(R.id.info_title);
		TextView TextView_content = (TextView) convertView
				.findViewById(R.id.info_content);
		TextView TextView_jigou = (TextView) convertView
				.findViewById(R.id.info_jigou);
		TextView TextView_nick = (TextView) convertView
				.findViewById(R.id.info_nick);
		TextView TextView_createtime = (TextView) convertView
				.findViewById(R.id.info_createtime);

		JobList jobList = (JobList) items.get(position);

		TextView_title.setText(jobList.getTitle());
		// The content is parsed as HTML, so tags in it appear as formatting rather than as text.
		TextView_content.setText(Html.fromHtml(jobList.getContent()));
		TextView_jigou.setText(jobList.getJiGou());
		TextView_nick.setText(jobList.getNick());
		// Shown as month-day and 24-hour time with no year, for example 03-07 14:05:09.
		TextView_createtime.setText(DateUtils.formatTimestamp(jobList.getCreatetime(),
				"MM-dd HH:mm:ss"));

		return convertView;
	}

}
