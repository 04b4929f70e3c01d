/*
 * Shows a paged list of wanted-property postings that can be narrowed by an optional layout
 * filter. onStart asks for the first page when nothing is held yet. loadList sends request 2070
 * with an encrypted site id, the page size and the filter. onResult appends the returned rows to
 * dataList and refreshes the adapter, or stops further loading when the status is 202. The first
 * non-empty page also wires up the pull list, adapter and list view, so later pages only append.
 * onConditionClick clears everything and reloads from the first page with the new filter.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.HouseBaseUi;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.BuyhouseList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 显示求购房产列表的页面
 *
 */

public class BuyhouseListUi extends HouseBaseUi {
    /**
     * Number of rows asked for per request, sent as loadDataNum.
     */
    private static int pageSize = 10;
    /**
     * Rows gathered across pages, in arrival order; emptied when the filter changes or a new first
     * page arrives.
     */
    LinkedList<BuyhouseList> dataList = new LinkedList<BuyhouseList>();
    ArrayList conditionList;
    int selectedIndex = -1;
    public boolean popupShowing = false;

    private ImageView backButton;///< 返回即上一页面的按钮
    private ImageView addButton;
    private TextView topTitle;///< 页面title
    private ListView listView;
    private PullToRefreshListView pullListView;
    /**
     * Stays true until a non-empty page is handled. While it is true, the next non-empty result
     * clears dataList and rebuilds the view wiring instead of appending.
     */
    private boolean firstPage = true;
    BuyhouseListAdapter adapter;/// listview的适配器

    /**
     * 处理网络请求结果
     */
    @Override
    public void onResult(int result, ResponseParser parser) {
        // Base handling runs first; only request code 2070 is processed here.
        super.onResult(result, parser);
        switch (result) {
            case 2070:
                try {
                    // The status is a numeric string; a non-numeric value throws and is caught
                    // below, leaving the list as it was.
                    Integer resultInt = Integer.parseInt(parser.getStatus());
                    if (resultInt == 200) {
                        ArrayList listTmp = parser.getList("BuyhouseList");
                        // A 200 response with no rows adds nothing and leaves firstPage unchanged,
                        // but the refresh steps after this block still run.
                        if (listTmp.size() > 0) {
                            if (firstPage == true) {
                                dataList.clear();
                                // pullListView, adapter and listView are first assigned here, so
                                // the calls after this block rely on a non-empty first page having
                                // been handled.
                                pullListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
                                // Pull-down and pull-up gestures are turned off; more rows are
                                // loaded by scrolling to the end instead.
                                pullListView.setPullRefreshEnabled(false);
                                pullListView.setPullLoadEnabled(false);
                                pullListView.setScrollLoadEnabled(true);
                                adapter = new BuyhouseListAdapter(this, app);
                                listView = (ListView) pullListView
                                        .getRefreshableView();
                                listView.setAdapter(adapter);
                            }
                            // Pages accumulate, e.g. two responses of 10 rows leave 20 in
                            // dataList.
                            dataList.addAll(listTmp);
                            firstPage = false;
                        }
                        // The listeners are attached again on every 200 response.
                        listView.setOnItemClickListener(new BuyhouseListItemClickListener(this));////< 每个item监听
                        pullListView
                                .setOnRefreshListener(new BuyhouseListRefreshListener(this));///< 加载更多
                        adapter.refresh();/// listview刷新
                        pullListView.onPullUpRefreshComplete(); //隐藏加载更多布局
                        // After a 200 page more data is assumed until a 202 response arrives.
                        pullListView.setHasMoreData(true);//// 可以在加载更多
                        pullListView.onPullDownRefreshComplete();
                    } else if (resultInt == 202) {/// 加载为空了
                        adapter.refresh();
                        pullListView.onPullUpRefreshComplete();
                        // Turns off further loading for this list until a later 200 response turns
                        // it back on.
                        pullListView.setHasMoreData(false);
                    } else if (resultInt == 213) {
                        // Status 213 only shows a message and leaves the list untouched.
                        showToast(getResources().getString(
                                R.string.no_query_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    TextView conditionView;/// 过滤器
    String condition = "";/// 户型

    /**
     * 根据过滤器中的选项查询求购房产列表
     */
    public void onConditionClick(BaseAdapter adapter) {
        // The filter label's visible text doubles as the query value, e.g. the label "户型" becomes
        // "" through normalizeCondition.
        condition = conditionView.getText().toString();
        condition = normalizeCondition(condition);
        // Clearing the rows and resetting firstPage makes the coming response replace the list
        // rather than append to it. The null check covers a filter chosen before any page has
        // loaded.
        firstPage = true;/// 改为第一页
        dataList.clear();
        if (this.adapter != null) {
            this.adapter.refresh();
        }
        // An empty startId asks for the list from its beginning.
        loadList("", condition);
    }

    /**
     * 请求网络获取匹配的求购房产列表，site_id 加密后传输
     *
     * @param startId   开始的求购房产ID
     * @param condition 户型过滤条件
     */
    public void loadList(String startId, String condition) {
        // The server base address and the site id both come from the current customer.
        String surl = currentCustomer.getSurl();
        HashMap params = new HashMap();
        String siteid = currentCustomer.getSiteid();
        AesEncryptor aesEncrypt = new AesEncryptor();
        String siteid_new = null;
        try {
            // The site id is Base64-encoded, AES-encrypted, then hex-encoded. If any step throws,
            // site_id is sent as null.
            siteid_new = AesEncryptor.bytesToHex(aesEncrypt.encrypt(Base64Utils
                    .encode(siteid)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("site_id", siteid_new);
        params.put("startId", startId);// 开始的求购房产ID
        params.put("loadDataNum", Integer.toString(pageSize));
        params.put("condition1", condition);// 户型过滤条件
        // The reply comes back through onResult under code 2070.
        requestWithParams(2070, "/Buyhouse/getList", surl, params);
    }

    /// 格式化过滤器过滤条件
    public String normalizeCondition(String c) {
        // The placeholder label and "不限" both mean no filter and become an empty string; any other
        // text passes through unchanged.
        if (c.equals("户型") || c.equals("不限"))
            return "";
        return c;
    }

    /**
     * Called from onCreate so the filter label exists before onConditionClick reads it.
     */
    public void initConditionView() {
        conditionView = (TextView) findViewById(R.id.tv_condition1);
        conditionView.setOnClickListener(new BuyhouseListPopupClickListener(this));/// 过滤器的 listener
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyhouselist);
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new BuyhouseListBackListener(this));
        addButton = (ImageView) findViewById(R.id.main_top_add);
        addButton.setOnClickListener(new BuyhouseListTypeClickListener(this));///添加按钮的单击监听
        initConditionView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ad_ui, menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        topTitle = (TextView) findViewById(R.id.txt_top_type);
        topTitle.setText("买房");///设置页面的title
        // Loads only when nothing is held, so returning to this screen keeps the pages already
        // loaded; this first load uses no filter.
        if (dataList.size() == 0) {
            loadList("", "");
        }
    }

}
