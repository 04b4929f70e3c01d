/*
 * Shows two swipeable pages, coupons and praise, under a row of radio buttons with a sliding
 * underline, and keeps the pager, the buttons and the underline in step. A swipe clicks the
 * matching button, and a button selection animates the underline, scrolls the bar and sets the
 * pager page through scrollIndicatorTo. When a page's list is empty, the fragment asks the host
 * activity to send a request, with task 2032 for coupons and 2099 for praise. The host hands the
 * response back through updateData. A 200 result fills the list and sets up its adapter, and a 202
 * result ends the refresh and marks that no more data is left.
 */
package com.lw.xiaocheng.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.CouponList;
import com.lw.xiaocheng.model.PraiseList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FragmentBusiness extends Fragment{
	
	/**
	 * Host activity, set in onAttach; the screen width and every list request come from it.
	 */
	MainActivityUi activity = null;
	/**
	 * The number of titles sets how many nav buttons are built, and instantiateItem takes the page
	 * position modulo this length.
	 */
	static String[] tabTitles = {"领钱","点赞"};
	
	/*导航栏*/
    private HorizontalScrollView navScroll;//导航栏的滚动条
	private ImageView indicator;//移动的下划线
	private int indicatorWidth;//图片的宽度  
	RadioGroup navGroup;
	/**
	 * Left x of the underline after its last move, used as the start of the next
	 * TranslateAnimation.
	 */
	private int scrollX =0;//下划线上一次的左坐标位置
	/**
	 * onCreateView caps this at the number of titles, then divides the screen width by it, so 1080
	 * px over 2 tabs gives 540 px for the underline and for each button.
	 */
	private int tabCount = 2;//默认显示的导航菜单项数量
	
	private ViewPager viewPager;
    /**
     * The coupon page view sits at index 0 and the praise page at 1, matching the radio button
     * ids.
     */
    private List pageViews;
    
    
    private ListView couponListView;
    private PullToRefreshListView couponRefreshView;
    CouponAdapter couponAdapter;
    private ListView praiseListView;
	private PullToRefreshListView praiseRefreshView;
    PraiseAdapter praiseAdapter;
    

	private int uiType = 0;

	/**
	 * Sent as loadDataNum with every list request.
	 */
	private static int pageSize = 10;

	private final int couponType = 0;

	private final int praiseType = 1;

	/**
	 * While true, a non-empty 200 coupon result adds its items and builds a new adapter instead of
	 * only adding items.
	 */
	boolean couponFirstLoad = true;

	/**
	 * Read by updateData: when true, coupon items are put at the front, the completion calls are
	 * skipped, and a 202 result keeps hasMoreData true.
	 */
	boolean refreshing = false;

	/**
	 * An empty list here triggers a coupon load on resume, on being shown again, and on selecting
	 * page 0.
	 */
	LinkedList couponList = new LinkedList();

	private boolean praiseFirstLoad = true;

	LinkedList praiseList = new LinkedList();

	/**
	 * Loading panels are made visible before a first request, and updateData's finally block hides
	 * them again.
	 */
	LinearLayout couponLoading;

	LinearLayout praiseLoading;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new BusinessHandler(this);

	/**
	 * 更新指示器的位置和选项卡的显示内容
	 * @param checkedId
	 */
	void scrollIndicatorTo(int checkedId) {
		// checkedId is both the button id and its child index, because onCreateView gives the
		// buttons ids 0 to n-1.
		if(navGroup != null){
			LogUtils.d("FragmentBusiness", "indicatorScrollTo, checkedId="+checkedId);
		}else{
			LogUtils.d("FragmentBusiness", "indicatorScrollTo, rg is null");
		}
		if (navGroup != null) {
			navGroup.check(checkedId);
			// Moves the underline from its previous left to the left of the chosen button;
			// fillAfter keeps it at the end position.
			TranslateAnimation animation = new TranslateAnimation(scrollX,
					((RadioButton) navGroup.getChildAt(checkedId)).getLeft(), 0f,0f);
			animation.setInterpolator(new LinearInterpolator());
			animation.setFillAfter(true);
			indicator.startAnimation(animation);
			// Stored so the next animation starts where this one ends.
			scrollX = navGroup.getChildAt(checkedId).getLeft();
			//设置导航条，及当前viewPager
			viewPager.setCurrentItem(checkedId);
			// Scroll target is the chosen button's left minus button 1's left, so it needs at
			// least two buttons; with 540 px buttons, id 1 gives 540 - 540 = 0 and id 0 gives 0 -
			// 540 = -540.
			int scrollCenterX = 0;
			if(checkedId > 0){
				scrollCenterX = ((RadioButton) navGroup.getChildAt(checkedId)).getLeft();
			}
			scrollCenterX -= ((RadioButton) navGroup.getChildAt(1)).getLeft();
			navScroll.smoothScrollTo(scrollCenterX, 0);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtils.d("FragmentBusiness", "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		LogUtils.d("FragmentBusiness", "onAttach");
		super.onAttach(activity);
		try {
			// If the host is not a MainActivityUi, the exception is printed and activity stays
			// null.
			this.activity = (com.lw.xiaocheng.ui.MainActivityUi)activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtils.d("FragmentBusiness","onCreate()");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.d("FragmentBusiness", "onCreateView");
		View view = inflater.inflate(R.layout.home_bussiness, container, false);
		/*导航栏*/
		navGroup = (RadioGroup) view.findViewById(R.id.rg_nav);
		navScroll = (HorizontalScrollView) view.findViewById(R.id.sv_nav);
		indicator = (ImageView) view.findViewById(R.id.iv_nav_indicator);
		viewPager = (ViewPager)view.findViewById(R.id.vPager);
		pageViews = new ArrayList();
		
		//页面View的数量跟标题数量一致
		View couponview = inflater.inflate(R.layout.home_couponlist, null);
		// The order of adding fixes the page index: coupons at 0, praise at 1.
		pageViews.add(couponview);
		View praiseview = inflater.inflate(R.layout.home_praiselist, null);
		pageViews.add(praiseview);
		
		MyPagerAdapter pagerAdapter = new MyPagerAdapter(activity, pageViews);
		viewPager.setAdapter(pagerAdapter);
		
		//设置向前和向后显示的页数
		viewPager.setOffscreenPageLimit(2);
		
		//设置滑动的监听
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		
		// Keeps tabCount from exceeding the titles, so the width below is split only among tabs
		// that exist.
		if(tabTitles.length < tabCount){
			tabCount = tabTitles.length;
		}
		indicatorWidth = activity.screenWidth / tabCount;  
        ViewGroup.LayoutParams cursor_Params = indicator.getLayoutParams();  
        cursor_Params.width = indicatorWidth;// 游标的长度为屏幕宽度除以导航菜单项数量  
        indicator.setLayoutParams(cursor_Params);  
        //按标题创建导航按钮
        navGroup.removeAllViews();
        // Each button gets id i, so a checked id can serve directly as both the child index and
        // the pager position.
        for(int i=0;i<tabTitles.length;i++){
        	RadioButton rb = (RadioButton) inflater.inflate(R.layout.nav_rg_item, null);
        	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, LinearLayout.LayoutParams.FILL_PARENT);
        	rb.setLayoutParams(lp);
        	rb.setId(i);
        	rb.setText(tabTitles[i]);
        	navGroup.addView(rb);
        }
        // The listener is set after the buttons are added, so building the buttons does not fire
        // it.
        navGroup.setOnCheckedChangeListener(new BusinessCheckedListener(this));
        couponRefreshView = (PullToRefreshListView) ((View) pageViews.get(0)).findViewById(R.id.mCouponPullListView);
        praiseRefreshView = (PullToRefreshListView) ((View) pageViews.get(1)).findViewById(R.id.mPraisePullListView);
        // Both pages use the same id for their loading panel; searching inside each page view
        // gives two separate panels.
        couponLoading = (LinearLayout) ((View) pageViews.get(0)).findViewById(R.id.pb_loading_control);
        praiseLoading = (LinearLayout) ((View) pageViews.get(1)).findViewById(R.id.pb_loading_control);
        // Initial tab selection is posted from here and runs after this view is returned.
        initUiType();
		return view;
	}

	@Override
	public void onDetach() {
		LogUtils.d("FragmentBusiness", "onDetach");
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		LogUtils.d("FragmentBusiness", "onHiddenChanged(),hidden = "+hidden);
		// When shown again with no coupons, it reloads from the start; unlike onResume, it does
		// not show the loading panel.
		if( !hidden ){
			if(couponList.size() == 0){
				loadCouponList("","");
			}
		}
	}

	@Override
	public void onPause() {
		LogUtils.d("FragmentBusiness","onPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		LogUtils.d("FragmentBusiness", "onResume");
		super.onResume();
		// Shows the loading panel and requests the first coupon page whenever the list is still
		// empty.
		if(couponList.size() == 0){
			couponLoading.setVisibility(LinearLayout.VISIBLE);
			loadCouponList("","");
		}
	}
    
  	/**
  	 * Serves the fixed pageViews list; each page's key object is its own view, so isViewFromObject
  	 * compares identity.
  	 */
  	public class MyPagerAdapter extends PagerAdapter {
  		public List pageViews;
  		Context context;

  		public MyPagerAdapter(Context context, List pageViews) {
  			this.context = context;
  			this.pageViews = pageViews;
  		}

  	    @Override
  	    public int getCount() {
  	        return pageViews.size();
  	    }
  	    @Override
  	    public boolean isViewFromObject(View arg0, Object arg1) {
  	        return arg0 == arg1;
  	    }
  	    @Override
  	    public void destroyItem(View arg0, int arg1, Object arg2) {
  	    	((ViewPager) arg0).removeView((View) pageViews.get(arg1));
  	    }
  	    @Override
  	    public Object instantiateItem(View arg0, int arg1){
  	        //对ViewPager页号求模取出View列表中要显示的项
  	        if( arg1 < tabTitles.length ){
  	        	// With two titles, positions 0 and 1 are left unchanged, so position 1 adds the
  	        	// praise view at child index 0; positions at or past the title count skip addView
  	        	// and return the view at position modulo count.
  	        	arg1 %= tabTitles.length;
  	        	((ViewPager) arg0).addView((View) pageViews.get(arg1),0);
  	        }
  	        return pageViews.get(arg1 % tabTitles.length);
  	    }
  	    @Override
  	    public void finishUpdate(View arg0) {}
  	    @Override
  	    public void restoreState(Parcelable arg0, ClassLoader arg1) {}
  	    @Override
  	    public Parcelable saveState() {
  	        // No pager state is saved, and restoreState does nothing.
  	        return null;
  	    }
  	    @Override
  	    public void startUpdate(View arg0) {}
  	}
  	
  	
  	
  	//定义ViewPaper管理器的OnPageChanged事件
  	//当滑动ViewPager页面时，显示菜单条指示器
  	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
  		
  		@Override
          public void onPageScrollStateChanged(int position) {
          }
          @Override
          public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
              
          }
          @Override
          public void onPageSelected(int position) {
        	  // Clicking the button checks it in the group, which runs the group's checked-change
        	  // listener, so a swipe and a button press take the same path.
        	  if(navGroup != null){
        		  navGroup.getChildAt(position).performClick();
        	  }
        	  LogUtils.d("FragmentBusiness", "onPageSelected,position="+position);
        	  switch (position) {
				// On the first visit to each page, its loading panel is shown and its first batch
				// is requested with an empty start id.
				case 0:
					if(couponList.size() == 0){
						couponLoading.setVisibility(View.VISIBLE);
						loadCouponList("","");
					}
					break;
				case 1:
					if(praiseList.size() == 0){
						praiseLoading.setVisibility(View.VISIBLE);
						loadPraiseList("");
					}
					break;
				default:
					break;
				}
          }
  	}

	/**
	 * The site id is Base64-encoded, AES-encrypted and hex-encoded; if that throws, site_id is
	 * sent as null. Task 2099 is the id updateData matches for praise.
	 */
	void loadPraiseList(String startId) {
		HashMap<String, String> map = new HashMap<String, String>();
		String siteId = activity.getCustomer().getSiteid();
		AesEncryptor encrytor = new AesEncryptor();
		String encrySiteId = null;
		try {
			encrySiteId = AesEncryptor.bytesToHex(encrytor.encrypt(Base64Utils
					.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		map.put("site_id", encrySiteId);
		map.put("startId", startId);
		map.put("loadDataNum", Integer.toString(pageSize));
		activity.sendRequest(2099, "/Praise/getList", map);
	}

	/**
	 * Encodes the site id the same way as loadPraiseList and adds a search key; task 2032 routes
	 * the response to updateData's coupon branch.
	 */
	final void loadCouponList(String searchKey,String startId) {
		String encrySiteId = null;
		String siteId = activity.getCustomer().getSiteid();
		AesEncryptor encrytor = new AesEncryptor();
		try {
			encrySiteId = AesEncryptor.bytesToHex(encrytor.encrypt(Base64Utils
					.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("site_id", encrySiteId);
		map.put("searchKey", searchKey);
		map.put("startId", startId);
		map.put("loadDataNum", Integer.toString(pageSize));
		activity.sendRequest(2032, "/Coupon/getList", map);
	}
	
	void initUiType(){
		// Only businesstype picks the path here; uiType is stored in the field.
		uiType = activity.getIntent().getIntExtra("uitype", 0);
		int businessType = activity.getIntent().getIntExtra("businesstype",0);
		LogUtils.d("lihua", "(initUiType....) uiType = "+uiType+" businessType="+businessType);
		switch (businessType) {
		case 1:
			// businesstype 1 runs BusinessSelectRunnable after 50 ms, and any other value runs
			// BusinessClickRunnable on the next message; both run on this thread after
			// onCreateView has returned.
			new Handler().postDelayed(new BusinessSelectRunnable(this),50);
			break;
		default:
			new Handler().post(new BusinessClickRunnable(this));
			break;
		}
	}
    
	@SuppressWarnings("unchecked")
	public void updateData(int taskId, int result, Object obj) {
		LogUtils.d("FragmentBusiness", "updateData,taskId = "+taskId );
		switch (taskId) {
		case 2032: {
			try {
				if (result == 200) {
					ArrayList<CouponList> tmp = (ArrayList<CouponList>) obj;
					LogUtils.d("FragmentBusiness", "updateData,couponList = "+tmp);
					if (tmp.size() > 0) {
							// First batch: items are copied in, pull-down and pull-up are turned
							// off, loading on scroll is turned on, and the list view gets a new
							// adapter.
							if (couponFirstLoad) {
								for (CouponList cl : tmp) {
									couponList.add(cl);
								}
								couponRefreshView.setPullRefreshEnabled(false);
								couponRefreshView.setPullLoadEnabled(false);
								couponRefreshView.setScrollLoadEnabled(true);
								couponAdapter = new CouponAdapter(this, activity);
								couponListView = couponRefreshView.getRefreshableView();
								// A cache color hint of 0 makes the list's scroll cache
								// transparent.
								couponListView.setCacheColorHint(0);
								couponListView.setAdapter(couponAdapter);
							} else {
								// Each item is put at the front in turn, so a batch [a, b] ends up
								// as b, a ahead of the older items.
								if (refreshing) {
									for (CouponList cl : tmp) {
										couponList.addFirst(cl);
									}
								} else {
									for (CouponList cl : tmp) {
										couponList.addLast(cl);
									}
								}
							}
					}
					// The click and refresh listeners are set on every 200 result, including empty
					// ones.
					couponListView.setOnItemClickListener(new CouponItemClickListener(this));
					couponRefreshView.setOnRefreshListener(new BusinessRefreshListener2(this));
					// When not refreshing, the adapter reloads, both refresh indicators end, and
					// more data is assumed to exist.
					if (!refreshing) {
						couponAdapter.reload();
						couponRefreshView.onPullDownRefreshComplete();
						couponRefreshView.onPullUpRefreshComplete();
						couponRefreshView.setHasMoreData(true);
						couponRefreshView.onRefreshComplete();
					}
				} else if (result == 202) {
					// The adapter may still be null if no earlier 200 result carried items.
					if (couponAdapter != null) {
						couponAdapter.reload();
					}
					couponRefreshView.onPullUpRefreshComplete();
					couponRefreshView.onPullDownRefreshComplete();
					if (refreshing) {
						couponRefreshView.setHasMoreData(true);
					} else {
						couponRefreshView.setHasMoreData(false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// Runs on success, on a 202 result and on a caught exception, so the loading panel
				// never stays up after a response.
				if(couponLoading.getVisibility() == View.VISIBLE){
					couponLoading.setVisibility(View.GONE);
				}
			}
			break;
		}
		case 2099:{
			try {
				if (result == 200) {
					ArrayList<PraiseList> tmp =(ArrayList<PraiseList>) obj;
					LogUtils.d("FragmentBusiness", "updateData,praiseList = "+ tmp);
					if (tmp.size() > 0) {
						if (praiseFirstLoad) {
							for (PraiseList pl : tmp) {
								praiseList.add(pl);
							}
							praiseRefreshView.setPullRefreshEnabled(false);
							praiseRefreshView.setPullLoadEnabled(false);
							praiseRefreshView.setScrollLoadEnabled(true);

							praiseAdapter = new PraiseAdapter(this,activity);
							praiseListView = praiseRefreshView.getRefreshableView();
							praiseListView.setAdapter(praiseAdapter);
							// Clearing the flag sends every later praise batch to the append
							// branch.
							praiseFirstLoad=false;
						} else {					
								for (PraiseList pl : tmp) {
									praiseList.addLast(pl);
								}					
						}
						praiseListView.setOnItemClickListener(new PraiseItemClickListener(this));
						praiseRefreshView.setOnRefreshListener(new BusinessRefreshListener(this));
						praiseAdapter.reload();
						praiseRefreshView.onPullUpRefreshComplete();
						praiseRefreshView.setHasMoreData(true);
						praiseRefreshView.onRefreshComplete();
					}
				} else if (result == 202) {
					if (praiseAdapter != null) {
						praiseAdapter.reload();
					}
					praiseRefreshView.onPullUpRefreshComplete();
					// Unlike coupons, a praise 202 result always ends paging, because praise has
					// no refreshing path.
					praiseRefreshView.setHasMoreData(false);
				}			
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// Hides the praise loading panel whatever the outcome, as the coupon branch does.
				if(praiseLoading.getVisibility() == View.VISIBLE){
					praiseLoading.setVisibility(View.GONE);
				}
			}
			break;
		}
		}
	}
}
