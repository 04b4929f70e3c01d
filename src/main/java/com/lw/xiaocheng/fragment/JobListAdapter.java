/*
 * Builds the job list rows from fragment.jobItems, filling in title, getJiGou text, content, nick
 * and a formatted creation time. loadData fetches nothing itself. It starts a thread whose
 * runnable posts message 1 to the fragment's handler, and RefreshHandler then calls
 * notifyDataSetChanged.
 */
package com.lw.xiaocheng.fragment;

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
import com.lw.xiaocheng.view.ViewFinder;

public class JobListAdapter extends BaseAdapter {

    final FragmentLife fragment;

    private Context context;
    private LayoutInflater inflater;

    public JobListAdapter(FragmentLife fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    
    public void refresh() {
        loadData();
    }

    public void loadData() {
        // The thread only posts to the handler, so the list is redrawn from whatever jobItems
        // holds at that moment.
        Thread t = new Thread(new JobLoadRunnable(this));
        t.start();
    }

    @Override
    public int getCount() {
        return fragment.jobItems.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId return placeholders; the click listener reads jobItems directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {
        // A recycled row is reused as it is, and ViewFinder looks up each child view on it.
        if (arg1 == null)
            arg1 = inflater.inflate(R.layout.joblistitem, null);
        TextView infoTitle = (TextView) ViewFinder.find(arg1, R.id.info_title);
        TextView infoContent = (TextView) ViewFinder.find(arg1, R.id.info_content);
        TextView infoJigou = (TextView) ViewFinder.find(arg1, R.id.info_jigou);
        TextView infoNick = (TextView) ViewFinder.find(arg1, R.id.info_nick);
        TextView infoCreateTime = (TextView) ViewFinder.find(arg1, R.id.info_createtime);
        // ==================================================== get JobIndexItem
        // data
        JobList jobIndexItem = (JobList) fragment.jobItems.get(position);
        infoTitle.setText(jobIndexItem.getTitle());
        infoJigou.setText(jobIndexItem.getJiGou());
        // Content is parsed as HTML, so markup in it is rendered rather than shown as text.
        infoContent.setText(Html.fromHtml(jobIndexItem.getContent()));
        infoNick.setText(jobIndexItem.getNick());
        infoCreateTime.setText(DateUtils.formatTimestamp(
                jobIndexItem.getCreatetime(), "MM-dd HH:mm:ss"));
        return arg1;
    }

}
