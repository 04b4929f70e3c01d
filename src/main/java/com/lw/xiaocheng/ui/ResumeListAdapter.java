/*
 * Binds the in-memory resumes list on ResumeListUi to list rows. refresh and loadData start a
 * thread that only posts code 1 to refreshHandler, which calls notifyDataSetChanged on the
 * handler's thread. No data is fetched here; resumes must already hold the rows to show.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.ResumeList;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.view.ViewFinder;

public class ResumeListAdapter extends BaseAdapter {
	final ResumeListUi resumeListUi;
	private Context context;
	private LayoutInflater inflater;

	public ResumeListAdapter(ResumeListUi resumeListUi, Context c) {
		this.resumeListUi = resumeListUi;
		this.context = c;
		inflater = LayoutInflater.from(this.context);
	}

	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new ResumeListRefreshHandler(this);

	public void refresh() {
		loadData();
	}

	public void loadData() {
		new Thread(new ResumeListLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		return resumeListUi.resumes.size();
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
		// Rows are recycled, so every field below is set on each call to overwrite the previous
		// row's values.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.resumelistitem, null);
		}

		TextView nameTextView = ViewFinder.find(convertView,
				R.id.info_name);
		TextView sexTextView = ViewFinder.find(convertView, R.id.info_sex);
		TextView ageTextView = ViewFinder.find(convertView, R.id.info_age);
		TextView titleTextView = ViewFinder.find(convertView,
				R.id.info_title);
		TextView salaryTextView = ViewFinder.find(convertView,
				R.id.info_salary);

		TextView eduhistoryTextView = ViewFinder.find(convertView,
				R.id.info_eduhistory);
		TextView workexpTextView = ViewFinder.find(convertView,
				R.id.info_workexp);
		TextView nickTextView = ViewFinder.find(convertView, R.id.info_nick);
		TextView createtimeTextView = ViewFinder.find(convertView,
				R.id.info_createtime);

		ResumeList resumeList = resumeListUi.resumes.get(position);
		nameTextView.setText(resumeList.getName());
		sexTextView.setText(resumeList.getSex());
		// Birth must parse as an integer year, or parseInt throws NumberFormatException. Age is
		// currentYear minus that year, with no month adjustment.
		int year = Integer.parseInt(resumeList.getBirth());
		ageTextView.setText(Integer.toString(resumeListUi.currentYear - year)
				+ "岁");
		// The title is shown only when present and hidden otherwise, so a recycled row does not
		// show the previous title.
		if (resumeList.getTitle() != null && resumeList.getTitle().length() > 0) {
			titleTextView.setVisibility(TextView.VISIBLE);
			titleTextView.setText(resumeList.getTitle());
		} else {
			titleTextView.setText("");
			titleTextView.setVisibility(TextView.GONE);
		}
		// The 面议 value is shown as it is, and every other salary gets the 元/月 unit appended.
		// getSalary must not be null, since equals is called on it.
		if (resumeList.getSalary().equals("面议")) {
			salaryTextView.setText("待遇:" + resumeList.getSalary());
		} else {
			salaryTextView
					.setText("待遇:" + resumeList.getSalary() + "元/月");
		}
		eduhistoryTextView.setText(resumeList.getEduhistory());
		workexpTextView.setText(resumeList.getWorkexp());
		nickTextView.setText(resumeList.getNick());

		// modifytime is shown as month-day and time, with no year.
		String date = DateUtils.formatTimestamp(resumeList.getModifytime(),
				"MM-dd HH:mm:ss");
		createtimeTextView.setText(date);
		return convertView;
	}
}
