/*
 * Builds a three-page intro pager: each page is an image on a fixed background colour, with a
 * matching dot in the indicator row. initPager must run before initPages, because initPages fills
 * the list the adapter was given and adds dots to the layout found there. Page changes go to
 * WalkThroughPageListener. Only the last page gets a WalkThroughStartClickListener. currentPage
 * starts at 0, so the first dot is the one enabled at start.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.PendingPhotos;

import java.util.ArrayList;

public class WalkThoughUi extends BaseUiAuth
{
	private ViewPager pager;
	private ArrayList pageViews = null;
	private WalkThroughPagerAdapter pagerAdapter;
	private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new WalkThroughPageListener(this);
	int currentPage=0;
	LinearLayout pointsLayout;
	private Bitmap currentBitmap=null;
	
	private void initPager()
	{
		pageViews = new ArrayList();
		pager = (ViewPager)findViewById(R.id.viewpager);
		//圆点
		pointsLayout = (LinearLayout) findViewById(R.id.ll_points);
		
		// The adapter receives the still-empty list, and initPages adds the pages to that same
		// list object afterwards.
		pagerAdapter = new WalkThroughPagerAdapter(this,pageViews);
	}
	
	private void initPages()
	{
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int imgIds[]={R.drawable.walkthough1,R.drawable.walkthough2,R.drawable.walkthough3};
		int num=imgIds.length;
		for(int i=0;i<num;i++){
			ImageView currentImg = new ImageView(this);
			currentImg.setLayoutParams(layoutParam);
			
			// Index 0, index 1 and all later indexes get three fixed colours, so a fourth image
			// would reuse the third colour.
			if (i == 0) {
				currentImg.setBackgroundColor(Color.parseColor("#C52A38"));
			} else if (i == 1) {
				currentImg.setBackgroundColor(Color.parseColor("#226E94"));
			} else {
				currentImg.setBackgroundColor(Color.parseColor("#E56A27"));
			}			
			try {
				currentBitmap=PendingPhotos.loadBitmap(this, imgIds[i]);
				currentImg.setImageBitmap(currentBitmap);						
				// A page is added only when its bitmap loads, while the dot below is added
				// regardless.
				pageViews.add(currentImg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(app, 5.0F), DensityUtil.dpToPx(
							app, 5.0F));
			params.leftMargin = DensityUtil.dpToPx(app, 5.0F);// 设置圆点间隔
			View view = new View(this);
			view.setBackgroundResource(R.drawable.point_background);// 设置圆点的背景
			view.setLayoutParams(params);
			// Every dot starts disabled; after the loop only the dot at currentPage is enabled.
			view.setEnabled(false);
			pointsLayout.addView(view);
			
			// Only the last image, where i+1 equals num, gets the start click listener.
			if (i+1 == num) {
				currentImg.setOnClickListener(new WalkThroughStartClickListener(this));
			}
		}
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pageChangeListener);
		pager.setCurrentItem(0);
		pointsLayout.getChildAt(currentPage).setEnabled(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.walkthough);
		initPager();
		initPages();		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			// currentBitmap holds only the last bitmap loaded in initPages, so that is the one
			// recycled here.
			if(currentBitmap != null){
				PendingPhotos.recycleBitmap(currentBitmap);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}

}
