/*
 * Adapter for the job list that reads JobListUi.dataList directly. Its refresh path is the same as
 * the comment adapter's: loadData starts a thread, JobListRefreshTask posts message 1, and
 * JobListHandler calls notifyDataSetChanged on jobListUi.adapter on the handler's thread. Each row
 * shows the title, organisation, HTML-rendered content, nickname and formatted creation time, with
 * views found through ViewFinder.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.view.ViewFinder;

public class JobListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	final JobListUi jobListUi;
	
	/**
	 * The handler binds to the looper of the thread that constructs the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new JobListHandler(this);

	public JobListAdapter(final JobListUi jobListUi, Context context) {
		super();
		this.jobListUi = jobListUi;
		this.context=context;
		inflater = LayoutInflater.from(this.context);		
	}

	public void refresh() {
		loadData();
	}

	public void loadData() {
		new Thread(new JobListRefreshTask(this)).start();
	}

	public int getCount() {
		// The count tracks the shared list, so changes to dataList need a refresh before the list
		// view next lays out.
		return jobListUi.dataList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled rows are reused as they are, because all five fields are overwritten below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.joblistitem, null);
		}
		TextView title = (TextView) ViewFinder.find(convertView, R.id.info_title);// 职位名
		TextView content = (TextView) ViewFinder.find(convertView, R.id.info_content);
		TextView jigou = (TextView) ViewFinder.find(convertView, R.id.info_jigou);// 单位
		TextView nick = (TextView) ViewFinder.find(convertView, R.id.info_nick);
		TextView createtime = (TextView) ViewFinder.find(convertView,
				R.id.info_createtime);
		JobList joblist = jobListUi.dataList.get(position);

		title.setText(joblist.getTitle());
		jigou.setText(joblist.getJiGou());
		// The content is parsed as HTML, so tags in the job text show as formatting and not as
		// literal markup.
		content.setText(Html.fromHtml(joblist.getContent()));
		nick.setText(joblist.getNick());
		createtime.setText(DateUtils.formatTimestamp(
				joblist.getCreatetime(), "MM-dd HH:mm:ss"));

		return convertView;
	}

}
