/*
 * Shows the comments for one info id, in pages. onStart sends the first page request (task 2017,
 * empty startCommentId, pageSize comments) only while comments is empty, so coming back to this
 * page doesn't reload it. A 200 reply sets the pull list to scroll loading, appends the page's
 * comments, creates the adapter once and reports that more data may follow. A 202 reply marks the
 * end of the data. onActivityResult takes the fields MerchantCommentUi returns with RESULT_OK for
 * request code 1. It adds that comment at once and records its id, so the same comment is skipped
 * when a later page brings it.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.MerchantCommentList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 评论列表
 */
public class MerchantCommentListUi extends BaseUiAuth{
    /**
     * This list holds server pages and locally posted comments in the order they arrived. The
     * local comments are appended at the end, not sorted into place.
     */
    LinkedList<MerchantCommentList> comments = new LinkedList<MerchantCommentList>();
    MerchantCommentListAdapter adapter;
    String infoId;
    /** Id of the last comment a server page brought; the next page starts after it. */
    String lastPageCommentId = "";
    /** Comments posted here and shown at once; the server's copy is skipped when its page comes. */
    HashSet<String> postedCommentIds = new HashSet<String>();
    /**
     * Sent to the server as loadDataNum, for example "10". Because the field is static, a change
     * affects every instance.
     */
    static int pageSize = 10;

    private TextView titleView;
    private Button backButton;
    private ListView listView;
    private PullToRefreshListView refreshListView;
    private TextView commentButtonView;

    @Override
    public void onResult(int taskid, ResponseParser result) {
        super.onResult(taskid, result);
        switch (taskid) {
            case 2017:
                try {
                    Integer status = Integer.parseInt(result.getStatus());
                    if (status == 200) {
                        ArrayList list = result.getList("MerchantCommentList");

                        refreshListView = (PullToRefreshListView)findViewById(R.id.mPullListView);
                        // Pull-down refresh and pull-up load are turned off. Only loading when the
                        // user scrolls to the end stays on.
                        refreshListView.setPullRefreshEnabled(false);
                        refreshListView.setPullLoadEnabled(false);
                        refreshListView.setScrollLoadEnabled(true);

                        Iterator it = list.iterator();
                        while (it.hasNext()){
                            MerchantCommentList comment = (MerchantCommentList)it.next();
                            // lastPageCommentId is set even for comments that are skipped.
                            // Example: a page of c1, c2, c3 where c3 was posted here appends c1
                            // and c2, and lastPageCommentId becomes c3.
                            lastPageCommentId = comment.getCommentid();
                            if (!postedCommentIds.contains(lastPageCommentId)) {
                                comments.addLast(comment);
                            }
                        }

                        // The adapter is created once, on the first 200 reply. Later pages reuse
                        // it and only refresh it.
                        if (null == adapter) {
                            adapter = new MerchantCommentListAdapter(this, app);
                            listView=refreshListView.getRefreshableView();
                            listView.setAdapter(adapter);
                        }

                        // The refresh listener is installed again on every 200 reply. It is not
                        // installed before the first page arrives.
                        refreshListView.setOnRefreshListener(new MerchantCommentListRefreshListener(this));
                        adapter.refresh();
                        refreshListView.onPullUpRefreshComplete();
                        // Every 200 page reports that more data may follow. Only a 202 reply turns
                        // this off.
                        refreshListView.setHasMoreData(true);
                        refreshListView.onRefreshComplete();
                    }
                    if (status == 202) {
                        // A 202 reply uses the adapter and list view set up by an earlier 200
                        // reply. If no 200 reply came first, they are null, and the resulting
                        // exception is caught and logged.
                        adapter.refresh();
                        refreshListView.onPullUpRefreshComplete();
                        refreshListView.setHasMoreData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled. Cancelled or other results change
        // nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        if (null != data) {
                            MerchantCommentList comment = new MerchantCommentList();
                            comment.setCustomerid(data.getStringExtra("customerid"));
                            comment.setNick(data.getStringExtra("nick"));
                            comment.setCommentid(data.getStringExtra("commentid"));
                            comment.setInfoid(data.getStringExtra("infoid"));
                            comment.setContent(data.getStringExtra("content"));
                            comment.setModifytime(data.getStringExtra("modifytime"));

                            // The id is recorded before the comment is added, so a later server
                            // page containing this id doesn't show it twice.
                            postedCommentIds.add(comment.getCommentid());
                            comments.addLast(comment);

                            // The list view is refreshed only once a 200 reply has set it up.
                            if (null != adapter && null != refreshListView) {
                                adapter.refresh();
                                refreshListView.onPullUpRefreshComplete();
                                refreshListView.setHasMoreData(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchantcommentlist);

        backButton=(Button)findViewById(R.id.btn_top2_back);
        backButton.setOnClickListener(new MerchantCommentListClickListener(this));
        commentButtonView=(TextView)findViewById(R.id.txt_comment);
        commentButtonView.setOnClickListener(new MerchantCommentListAddClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ad_ui, menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        titleView = (TextView) findViewById(R.id.txt_top2_title);
        titleView.setText("评论");

        // Comments are empty only before the first page arrives, so this guard stops a second
        // first-page request on each start.
        if (0 == comments.size()) {
            Bundle extras = getIntent().getExtras();
            // The intent must carry an "infoId" extra. Without any extras, the Bundle is null and
            // this line throws.
            infoId = extras.getString("infoId");
            String url = currentCustomer.getSurl();
            HashMap<String, Object> params = new HashMap<String, Object>();

            String siteId = currentCustomer.getSiteid();
            AesEncryptor aesEncryptor=new AesEncryptor();
            String encodeSiteId=null;
            try {
                encodeSiteId= AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteId)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("site_id", encodeSiteId);
            params.put("id", infoId);
            //第一次请求是为空
            params.put("startCommentId", "");
            params.put("loadDataNum", Integer.toString(pageSize));
            requestWithParams(2017, "/Merchant/getCommentListById", url, params);
        }
    }
}
