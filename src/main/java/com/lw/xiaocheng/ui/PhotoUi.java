/*
 * Full-screen preview of the pending photos. onCreate copies the bitmaps and paths from the static
 * PendingPhotos store into this activity's own lists. It then wraps each bitmap in a black-backed
 * ImageView page and shows the pages in a ViewPager, starting at the pic_index extra. The exit,
 * delete and confirm buttons and the page-change listener are separate listener classes, each
 * given this activity.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.util.PendingPhotos;

import java.util.ArrayList;
import java.util.List;

public class PhotoUi extends BaseUiAuth {

	/**
	 * Copied from PendingPhotos.index, but the page actually shown first comes from the
	 * pic_index extra.
	 */
	public int initialIndex;

	/**
	 * Local copies taken once in onCreate; later additions to or removals from PendingPhotos do
	 * not change these lists.
	 */
	public List bitmaps = new ArrayList();
	public List<String> paths = new ArrayList<String>();
	public List selectedList = new ArrayList();
	RelativeLayout rootLayout;
	ViewPager photoPager;
	PhotoPagerAdapter pagerAdapter;
	ArrayList pageViews;
	int pageIndex;
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(
			this);

	private ImageView backButton;
	private TextView titleText;

	/**
	 * Creates pageViews lazily on the first call, then appends one full-size ImageView per call,
	 * so pages keep the order of the calls.
	 */
	private void addPageView(Bitmap bitmap) {
		if (pageViews == null) {
			pageViews = new ArrayList();
		}
		ImageView iv = new ImageView(this);
		iv.setBackgroundColor(0xff000000);
		iv.setImageBitmap(bitmap);
		iv.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		pageViews.add(iv);
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.photo);
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new PhotoCloseListener(this));
		rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		// ARGB value with alpha 0x70: a partly transparent black behind the pager.
		rootLayout.setBackgroundColor(0x70000000);
		// The lists are copied before the pager is built, since the page views are made from
		// bitmaps.
		for (int i = 0; i < PendingPhotos.bitmaps.size(); i++) {
			bitmaps.add((Bitmap) PendingPhotos.bitmaps.get(i));
		}
		for (int i = 0; i < PendingPhotos.paths.size(); i++) {
			paths.add((String) PendingPhotos.paths.get(i));
		}

		initialIndex = PendingPhotos.index;
		((Button) findViewById(R.id.photo_bt_exit))
				.setOnClickListener(new PhotoFinishListener(this));
		((Button) findViewById(R.id.photo_bt_del))
				.setOnClickListener(new PhotoDeleteListener(this));
		((Button) findViewById(R.id.photo_bt_enter))
				.setOnClickListener(new PhotoConfirmListener(this));

		photoPager = (ViewPager) findViewById(R.id.viewpager);
		photoPager.setOnPageChangeListener(pageChangeListener);
		for (int i = 0; i < bitmaps.size(); i++) {
			addPageView((Bitmap) bitmaps.get(i));
		}
		// Every page view must exist by now, since the adapter is given the list built just above.
		pagerAdapter = new PhotoPagerAdapter(this, pageViews);
		photoPager.setAdapter(pagerAdapter);
		Intent i = getIntent();
		// A missing extra defaults to the first page.
		int picIndex = i.getIntExtra("pic_index", 0);
		photoPager.setCurrentItem(picIndex);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("请选择图片");
	}

}
