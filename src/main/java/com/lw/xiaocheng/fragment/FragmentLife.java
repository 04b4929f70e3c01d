/*
 * Hosts a three-tab life screen: a radio-button strip, a sliding indicator image and a ViewPager
 * with house, job and second-hand pages, where each button's id equals its page index.
 * onCreateView builds the tabs and pages, wires each page's views and then picks the starting tab
 * from the activity intent. Lists load lazily. A load method sends a request through the host
 * activity under a numeric request id, and updateData later takes the result, switches on that id,
 * fills the matching LinkedList and adapter, and hides the page's loading view. The page listener,
 * adapters and click listeners read and change this fragment's package-private fields directly.
 */
package com.lw.xiaocheng.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.list.QuickReturnListView;
import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.model.SecondhandList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 生活
 */
public class FragmentLife extends Fragment
{
    private ViewPager viewPager;
    /**
     * Inflated page views in tab order (house, job, second-hand). The init methods, the pager
     * adapter and the page listener all reach them by index 0, 1 and 2.
     */
    private List pages;
    PopupWindow popupWindow;

    MainActivityUi mainActivity = null;
    RadioGroup navGroup;
    /**
     * Static so LifePagerAdapter can read it. Its length sets how many tab buttons are built and
     * caps which positions the adapter attaches.
     */
    static String[] tabTitles = { "房产", "工作", "二手" };
    /**
     * Left edge of the currently selected tab button. It is the start x of the next indicator
     * animation and begins at 0 for the first tab.
     */
    private int indicatorOffset = 0; // 初始偏移量
    private int itemWidth;
    /**
     * Number of equal slices the screen width is split into. It drops to tabTitles.length only
     * when there are fewer than three titles.
     */
    private int tabCount = 3;
    ImageView indicator; // 滑动条imageview
    private HorizontalScrollView navScroll;

    /************************* HOUSE新房 *****************************/

    private View headerView;
    QuickReturnListView newBuildingList;
    GridView headerGrid;
    NewBuildListAdapter newBuildingAdapter;
    /**
     * Maps with "img" (a drawable id) and "name" keys, one per house type, appended by
     * initHouseView. The page listener reruns initHouseView only when this is empty.
     */
    List houseItems = new ArrayList();
    String[] houseTypeNames = { "出租", "求租", "买房", "卖房" };
    int[] houseTypeIcons = { R.drawable.house_rent, R.drawable.house_hire, R.drawable.house_buy, R.drawable.house_sell };
    GridView houseGrid;
    HouseGridAdapter houseAdapter;
    /**
     * Collects every new-building result. Being empty is what triggers a fresh load on resume, on
     * unhide and when the house page is selected.
     */
    LinkedList newBuildingItems = new LinkedList();
    LinearLayout newBuildingLoading;
    /**
     * Stops the house header from being added to the list again on later loads.
     */
    private boolean headerAdded = false;

    /************************* HOUSE新房 *****************************/

    /************************* JOB工作 *****************************/
    JobListAdapter jobAdapter;
    private PullToRefreshListView jobPullList;
    private ListView jobListView;
    LinearLayout jobLoading;
    private LinearLayout jobZhaopinButton;
    private LinearLayout jobQiuzhiButton;
    private View jobHeader;

    int pageIndex = 0, loadOffset = 0;
    /**
     * jobFirstLoad picks the setup branch in updateData. jobRefreshing decides whether later
     * results go to the front or the back of jobItems.
     */
    boolean jobFirstLoad = true, jobRefreshing = false;
    LinkedList jobItems = new LinkedList();
    int jobScrollOffset;

    /************************* JOB工作 *****************************/

    /************************* SECONDHAND二手 *****************************/
    SecondhandListAdapter secondhandAdapter;
    private PullToRefreshListView secondhandPullList;
    private ListView secondhandListView;
    LinearLayout secondhandLoading;
    boolean secondhandFirstLoad = true, secondhandRefreshing = false;
    LinkedList secondhandItems = new LinkedList();
    int secondhandScrollOffset;

    /************************* SECONDHAND二手 *****************************/

    private static int pageSize = 10;
    /**
     * Ensures the job header is added only once, and before the job adapter is set.
     */
    private boolean jobHeaderAdded;

    private int uiType = 0;
    /**
     * Starting-tab codes read from the "lifetype" intent extra. They equal the tab button ids and
     * the page positions.
     */
    private final int lifeTypeHouse = 0;
    private final int lifeTypeJob = 1;
    private final int lifeTypeSecondhand = 2;

    /**
     * 标记指示器的箭头的动画
     * 
     * @param checkedId
     *            “房产、工作、二手”对应的ID
     */
    void scrollIndicatorTo(int checkedId)
    {
        if (navGroup != null)
        {
            LogUtils.d("FragementLife", "indicatorScrollTo, checkedId=" + checkedId);
        }
        else
        {
            LogUtils.d("FragementLife", "indicatorScrollTo, rg is null");
        }
        if (navGroup != null)
        {
            // Button ids equal their child index, so checkedId serves as the id to check, the
            // child to measure and the pager position.
            navGroup.check(checkedId);// 设置当前RadioButton选中
            // 位移动画
            TranslateAnimation animation = new TranslateAnimation(indicatorOffset,
                    ((RadioButton) navGroup.getChildAt(checkedId)).getLeft(), 0, 0);
            animation.setInterpolator(new LinearInterpolator());// 动画变化速率
            animation.setFillAfter(true); // 动画完成时, 保持结束状态
            indicator.startAnimation(animation); // 将动画的内容应用到view中
            // Stores the new left so the next animation starts from here. With setFillAfter the
            // image only appears moved; its layout position stays the same.
            indicatorOffset = navGroup.getChildAt(checkedId).getLeft(); // 保存偏移量
            viewPager.setCurrentItem(checkedId);

            int off = 0;

            if (checkedId > 0)
            {
                off = ((RadioButton) navGroup.getChildAt(checkedId)).getLeft();
            }
            // Scrolls the strip so the tab left of the selected one sits at the left edge. With
            // buttons at lefts 0, 360 and 720, tab 2 scrolls to 720 - 360 = 360. Tab 0 gives 0 -
            // 360 = -360, which smoothScrollTo clamps to 0.
            off -= ((RadioButton) navGroup.getChildAt(1)).getLeft();
            navScroll.smoothScrollTo(off, 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        LogUtils.d("FragementLife", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity)
    {
        LogUtils.d("FragementLife", "onAttach");
        super.onAttach(activity);

        try
        {
            // A failed cast is only printed and leaves mainActivity null, yet onCreateView and the
            // load methods read it without a check.
            mainActivity = (MainActivityUi) activity;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        LogUtils.d("FragementLife", "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LogUtils.d("FragementLife", "onCreateView");

        View rootView = inflater.inflate(R.layout.home_bussiness, container, false);

        navGroup = (RadioGroup) rootView.findViewById(R.id.rg_nav);
        navScroll = (HorizontalScrollView) rootView.findViewById(R.id.sv_nav);
        indicator = (ImageView) rootView.findViewById(R.id.iv_nav_indicator);

        viewPager = (ViewPager) rootView.findViewById(R.id.vPager);
        pages = new ArrayList();
        // Pages are inflated without a parent because LifePagerAdapter adds them to the pager
        // itself.
        pages.add(inflater.inflate(R.layout.home_houselist, null));
        pages.add(inflater.inflate(R.layout.home_joblist, null));
        pages.add(inflater.inflate(R.layout.home_secondhandlist, null));
        viewPager.setAdapter(new LifePagerAdapter(this, mainActivity, pages));

        // A limit of 2 keeps all three pages instantiated whichever page is current.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new LifePageChangeListener(this));

        if (tabTitles.length < 3)
        {
            tabCount = tabTitles.length;
        }
        // Each tab gets an equal slice of the screen: a 1080-pixel screen with 3 tabs gives
        // 360-pixel buttons. The indicator is sized to match.
        itemWidth = mainActivity.screenWidth / tabCount;
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        lp.width = itemWidth;
        indicator.setLayoutParams(lp);

        // The layout's own buttons are dropped. Each new button gets id i, so the id doubles as
        // the page index in scrollIndicatorTo and the page listener.
        navGroup.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++)
        {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.nav_rg_item, null);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            rb.setLayoutParams(lp2);
            rb.setId(i);
            rb.setText(tabTitles[i]);
            navGroup.addView(rb);
        }

        navGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        // The page views must already be in pages. initUiType runs last and only posts its tab
        // switch, so the switch happens after onCreateView has returned.
        initHouseView();
        initJobView();
        initSecondhandView();
        initUiType();

        return rootView;
    }

    @Override
    public void onDetach()
    {
        LogUtils.d("FragementLife", "onDetach");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        LogUtils.d("FragementLife", "onHiddenChanged(),hidden = " + hidden);

        // On becoming visible, as in onResume, the house list loads only while nothing has been
        // received. The 150-pixel top padding pushes the loading view down the page.
        if (!hidden)
        {
            // 加载数据

            if (newBuildingItems.size() == 0)
            {
                newBuildingLoading.setPadding(0, 150, 0, 0);
                newBuildingLoading.setVisibility(View.VISIBLE);
                loadNewBuildingList("");
            }
        }
    }

    @Override
    public void onPause()
    {
        LogUtils.d("FragementLife", "onPause()");
        super.onPause();
    }

    @Override
    public void onResume()
    {

        LogUtils.d("FragementLife", "onResume");

        super.onResume();

        if (newBuildingItems.size() == 0)
        {
            newBuildingLoading.setPadding(0, 150, 0, 0);
            newBuildingLoading.setVisibility(View.VISIBLE);
            loadNewBuildingList("");
        }
    }

    void loadNewBuildingList(String startId)
    {
        // The header is added on the first call. That call comes before updateData first sets this
        // list's adapter.
        if (!headerAdded)
        {
            newBuildingList.addHeaderView(headerView);
            headerAdded = true;
        }

        HashMap<String, String> params = new HashMap<String, String>();

        String siteid = mainActivity.getCustomer().getSiteid();

        AesEncryptor ec = new AesEncryptor();
        String enc = null;
        try
        {
            // The site id is Base64-encoded, AES-encrypted by AesEncryptor and then hex-encoded.
            // If any step throws, site_id is sent as null.
            enc = AesEncryptor.bytesToHex(ec.encrypt(Base64Utils.encode(siteid)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        params.put("site_id", enc);

        params.put("customerid", mainActivity.getCustomer().getCid());
        // The calls in this fragment and the page listener pass an empty string here.
        params.put("startId", startId);
        params.put("loadDataNum", Integer.toString(FragmentLife.pageSize));
        // updateData switches on request id 2090 to route the reply to the house list.
        mainActivity.sendRequest(2090, "/Newbuild/getList", params);
    }

    final void loadJobList(String startId)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        String siteid = mainActivity.getCustomer().getSiteid();

        AesEncryptor ec = new AesEncryptor();
        String enc = null;
        try
        {
            enc = AesEncryptor.bytesToHex(ec.encrypt(Base64Utils.encode(siteid)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        params.put("site_id", enc);
        params.put("customerid", mainActivity.getCustomer().getCid());
        params.put("startId", startId);
        params.put("loadDataNum", Integer.toString(FragmentLife.pageSize));
        // Takes the same parameters as the house request; id 2047 routes the reply to the job
        // branch of updateData.
        mainActivity.sendRequest(2047, "/Job/getList", params);
    }

    /*************************************** HOUSE *************************************/
    final void initHouseView()
    {
        newBuildingList = (QuickReturnListView) ((View) pages.get(0)).findViewById(R.id.new_building_info);
        newBuildingLoading = (LinearLayout) ((View) pages.get(0)).findViewById(R.id.pb_loading_control);

        houseGrid = (GridView) ((View) pages.get(0)).findViewById(R.id.gv_houselist);
        headerView = mainActivity.getLayoutInflater().inflate(R.layout.house_header, null);
        headerGrid = (GridView) headerView.findViewById(R.id.gv_houselist);

        Map map = null;
        // Each call appends four more entries. This is why the page listener calls it only while
        // houseItems is empty.
        for (int i = 0; i < houseTypeNames.length; i++)
        {
            map = new HashMap();
            map.put("img", houseTypeIcons[i]);
            map.put("name", houseTypeNames[i]);
            houseItems.add(map);
        }

        houseAdapter = new HouseGridAdapter(this, mainActivity);
        houseGrid.setAdapter(houseAdapter);
        // One adapter backs both the page grid and the header grid, so both show the same house
        // types.
        headerGrid.setAdapter(houseAdapter);
        houseGrid.setOnItemClickListener(houseItemClickListener);
        headerGrid.setOnItemClickListener(new HouseTypeItemClickListener(this));
    }

    /**
     * Set in a field initializer at construction, so it already exists when onCreateView calls
     * initHouseView.
     */
    private AdapterView.OnItemClickListener houseItemClickListener = new LifeItemClickListener(this);

    /*************************************** HOUSE *************************************/

    /*************************************** SECONDHAND *************************************/

    final void loadSecondhandList(String startId)
    {
        HashMap<String, String> params = new HashMap<String, String>();

        String siteid = mainActivity.getCustomer().getSiteid();

        AesEncryptor ec = new AesEncryptor();
        String enc = null;
        try
        {
            enc = AesEncryptor.bytesToHex(ec.encrypt(Base64Utils.encode(siteid)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        params.put("site_id", enc);

        params.put("customerid", mainActivity.getCustomer().getCid());
        params.put("startId", startId);
        params.put("loadDataNum", Integer.toString(FragmentLife.pageSize));
        // Id 2084 routes the reply to the second-hand branch of updateData.
        mainActivity.sendRequest(2084, "/Secondhand/getList", params);
    }

    private void initSecondhandView()
    {
        secondhandLoading = (LinearLayout) ((View) pages.get(2)).findViewById(R.id.pb_loading_control);
        secondhandPullList = (PullToRefreshListView) ((View) pages.get(2)).findViewById(R.id.mSecondhandPullListView);
        // secondhandListView is read again from the pull list when the first results arrive in
        // updateData.
        secondhandListView = (ListView) secondhandPullList.getRefreshableView();
    }

    /*************************************** SECONDHAND *************************************/

    /*************************************** JOB *************************************/

    private void initJobView()
    {
        jobLoading = (LinearLayout) ((View) pages.get(1)).findViewById(R.id.pb_loading_control);

        jobPullList = (PullToRefreshListView) ((View) pages.get(1)).findViewById(R.id.mJobPullListView);

        jobListView = (ListView) jobPullList.getRefreshableView();

        /* job menu popup */

        popupWindow = new JobMenuPopup(this, mainActivity, indicator);

        // The header is only inflated here. It is attached to the job list on the first successful
        // job result in updateData.
        jobHeader = mainActivity.getLayoutInflater().inflate(R.layout.job_header, null);
        this.jobZhaopinButton = (LinearLayout) jobHeader.findViewById(R.id.ll_mJobZhaopin);
        this.jobZhaopinButton.setOnClickListener(new OpenJobListListener(this));
        this.jobQiuzhiButton = (LinearLayout) jobHeader.findViewById(R.id.ll_mJobQiuzhi);
        this.jobQiuzhiButton.setOnClickListener(new ResumeClickListener(this));
    }

    /*************************************** JOB *************************************/

    /*************************************** SET VIEW_PAGER CURRENT_ITEM *************************************/

    void initUiType()
    {
        // A missing extra yields 0, the house tab.
        uiType = mainActivity.getIntent().getIntExtra("lifetype", 0);

        int lifeType = mainActivity.getIntent().getIntExtra("lifetype", 0);

        LogUtils.d("tester", "(initUiType....) uiType = " + uiType + " lifeType=" + lifeType);

        // Known codes post a tab switch after 50 ms. Any other value posts ClickFirstChildRunnable
        // with no delay.
        switch (lifeType)
        {
        case lifeTypeHouse:
            new Handler().postDelayed(new SwitchToTab0Runnable(this), 50);
            break;

        case lifeTypeJob:
            new Handler().postDelayed(new SwitchToTab1Runnable(this), 50);
            break;

        case lifeTypeSecondhand:

            new Handler().postDelayed(new SwitchToTab2Runnable(this), 50);
            break;

        default:
            new Handler().post(new ClickFirstChildRunnable(this));
            break;
        }
    }

    /*************************************** SET VIEW_PAGER CURRENT_ITEM *************************************/

    int pendingCount;

    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new RefreshHandler(this);

    /**
     * Routes a result by the request id the load methods sent. Code 200 carries a list in obj.
     * Code 202 is handled only for job and second-hand. Any other code only hides the page's
     * loading view.
     */
    public void updateData(int dataType, int code, Object obj)
    {
        LogUtils.d("FragementLife", "updateData,taskId = " + dataType);
        switch (dataType)
        {
        case 2090:
            if (code == 200)
            {
                try
                {
                    // Results are appended to the old ones, but a new adapter and new listeners
                    // are set on every 200 reply.
                    ArrayList newBuildingItem = (ArrayList) obj;
                    newBuildingItems.addAll(newBuildingItem);
                    newBuildingAdapter = new NewBuildListAdapter(this, mainActivity);
                    newBuildingList.setAdapter(newBuildingAdapter);
                    newBuildingAdapter.refresh();

                    newBuildingList.getViewTreeObserver().addOnGlobalLayoutListener(new LifeLayoutListener(this));
                    newBuildingList.setOnScrollListener(new HeaderScrollListener(this));
                    newBuildingList.setOnItemClickListener(new NewBuildItemClickListener(this));
                }
                catch(Exception exp){
                    exp.printStackTrace();
                }
                finally
                {
                    // Placed in finally so the loading view is hidden even when the cast or the
                    // adapter setup throws.
                    if(newBuildingLoading.getVisibility() == View.VISIBLE)
                    {
                        newBuildingLoading.setVisibility(View.GONE);
                    }
                }
            }
            else
            {
                if(newBuildingLoading.getVisibility() == View.VISIBLE)
                {
                    newBuildingLoading.setVisibility(View.GONE);
                }
            }

            break;

        case 2084:
            try
            {
                if (code == 200)
                {
                    ArrayList<SecondhandList> secondhandItem = (ArrayList<SecondhandList>) obj;

                    // On the first load, the adapter is created and set. Later results are added
                    // to the front while refreshing, and to the end otherwise.
                    if (secondhandFirstLoad)
                    {
                        for (SecondhandList item : secondhandItem)
                        {
                            secondhandItems.add(item);
                        }
                        // The first load allows only scroll-to-end loading. It skips refresh() and
                        // the completion calls, because setting the new adapter already shows the
                        // items.
                        secondhandPullList.setPullLoadEnabled(false);
                        secondhandPullList.setScrollLoadEnabled(true);

                        secondhandAdapter = new SecondhandListAdapter(this, mainActivity);
                        secondhandListView = (ListView) secondhandPullList.getRefreshableView();
                        secondhandListView.setAdapter(secondhandAdapter);
                    }
                    else if (secondhandRefreshing)
                    {
                        for (SecondhandList item : secondhandItem)
                        {
                            // addFirst in iteration order reverses the batch: results [a, b, c]
                            // end up as c, b, a ahead of the older rows.
                            secondhandItems.addFirst(item);
                        }
                    }
                    else
                    {
                        for (SecondhandList item : secondhandItem)
                        {
                            secondhandItems.addLast(item);
                        }
                    }

                    secondhandListView.setOnItemClickListener(new SecondhandItemClickListener(this));
                    secondhandPullList.setOnRefreshListener(new SecondhandRefreshListener(this));

                    if (!secondhandFirstLoad)
                    {
                        secondhandAdapter.refresh();
                        secondhandPullList.onPullDownRefreshComplete();
                        secondhandPullList.onPullUpRefreshComplete();
                        // Any 200 reply after the first turns the "more data" footer back on.
                        secondhandPullList.setHasMoreData(true);
                        secondhandPullList.onRefreshComplete();
                    }
                }
                else if (code == 202)
                {
                    // 202 with no earlier 200 leaves secondhandAdapter null.
                    if (secondhandAdapter != null)
                    {
                        secondhandAdapter.refresh();
                    }

                    secondhandPullList.onPullDownRefreshComplete();
                    secondhandPullList.onPullUpRefreshComplete();
                    // A refresh keeps "has more" true. Loading more that returns 202 marks the end
                    // of the list.
                    if (secondhandRefreshing)
                    {
                        secondhandPullList.setHasMoreData(true);
                    }
                    else
                    {
                        secondhandPullList.setHasMoreData(false);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Placed in finally, so this runs for every code and after any exception.
                if (secondhandLoading.getVisibility() == View.VISIBLE)
                {
                    secondhandLoading.setVisibility(View.GONE);
                }
            }
            break;
        case 2047:
            try
            {
                if (code == 200)
                {
                    ArrayList<JobList> jobItem = (ArrayList<JobList>) obj;

                    if (jobFirstLoad)
                    {
                        for (JobList item : jobItem)
                        {
                            jobItems.add(item);
                        }
                        // Unlike the second-hand list, the job list also turns off pull-down
                        // refresh, leaving only scroll-to-end loading.
                        jobPullList.setPullRefreshEnabled(false);
                        jobPullList.setPullLoadEnabled(false);
                        jobPullList.setScrollLoadEnabled(true);

                        jobAdapter = new JobListAdapter(this, mainActivity);
                        jobPullList.setOnScrollListener(new PopupScrollListener(this));
                        jobListView = (ListView) jobPullList.getRefreshableView();

                        // The header goes in before setAdapter, and the flag blocks a second add.
                        if (!jobHeaderAdded)
                        {
                            jobListView.addHeaderView(jobHeader);
                            jobHeaderAdded = true;
                        }

                        jobListView.setAdapter(jobAdapter);
                    }
                    else if (jobRefreshing)
                    {
                        for (JobList item : jobItem)
                        {
                            jobItems.addFirst(item);
                        }
                    }
                    else
                    {
                        for (JobList item : jobItem)
                        {
                            jobItems.addLast(item);
                        }
                    }

                    // The click and refresh listeners are replaced on every 200 reply, not just
                    // the first.
                    jobListView.setOnItemClickListener(new JobItemClickListener(this));
                    jobPullList.setOnRefreshListener(new JobRefreshListener(this));

                    if (!jobFirstLoad)
                    {
                        jobAdapter.refresh();
                        jobPullList.onPullDownRefreshComplete();
                        jobPullList.onPullUpRefreshComplete();
                        jobPullList.setHasMoreData(true);
                        jobPullList.onRefreshComplete();
                    }
                }
                else if (code == 202)
                {
                    jobAdapter.refresh();
                    jobPullList.onPullDownRefreshComplete();
                    jobPullList.onPullUpRefreshComplete();
                    // Follows the same rule as the second-hand 202 case.
                    if(jobRefreshing)
                    {
                        jobPullList.setHasMoreData(true);
                    }
                    else
                    {
                        jobPullList.setHasMoreData(false);
                    }

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Hidden whatever the reply code and even after an exception.
                if (jobLoading.getVisibility() == View.VISIBLE)
                {
                    jobLoading.setVisibility(View.GONE);
                }
            }
            break;
        default:
            break;
        }
    }
}
