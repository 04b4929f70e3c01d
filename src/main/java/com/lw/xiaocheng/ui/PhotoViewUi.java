/*
 * Swipeable viewer for server-side pictures. The caller passes a comma-separated list of paths in
 * the picpath extra and a starting page in indicator_pos. initPager must run before setupPager.
 * setupPager creates one MatrixImageView per path, loads its thumbnail, then attaches the adapter,
 * the page listener and the start page. A text view shows a position/count indicator, and single
 * taps go to tapListener.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.list.MatrixImageView;
import com.lw.xiaocheng.list.MyPageAdapter;
import com.lw.xiaocheng.list.MyViewPager;
import com.lw.xiaocheng.list.Resettable;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;

public class PhotoViewUi extends BaseUiAuth {

	private MyViewPager viewPager;
	private MyPageAdapter pageAdapter;
	private ArrayList pageViews = null;

	TextView indicatorText;
	int picCount;
	/**
	 * One-based page number shown in the indicator, starting at 1.
	 */
	int currentPosition = 1;

	private Resettable tapListener = new PhotoViewCloseListener(this);
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoViewPageChangeListener(
			this);

	/**
	 * The path is prefixed with the site id and a slash, then Base64-encoded, AES-encrypted and
	 * hex-encoded. The hex string ends the thumbnail URL, and its hash is passed to the image
	 * helper. Any failure is only printed, leaving the view without an image.
	 */
	private void loadThumbnail(ImageView img, String path) {
		try {
			String filename = (new StringBuilder(String.valueOf(currentCustomer
					.getSiteid()))).append("/").append(path).toString();
			String base64 = null;
			AesEncryptor aes = new AesEncryptor();
			base64 = AesEncryptor.bytesToHex(aes.encrypt(Base64Utils
					.encode(filename)));
			String url = (new StringBuilder(
					"http://app.example/pingquan/index.php?s=Api/Image/getThumb//filename/"))
					.append(base64).toString();

			imageHelper.loadImage(img, url, -1, true,
					HashUtil.hash(base64));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initPager() {
		pageViews = new ArrayList();
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		// The adapter wraps the still-empty list; setupPager fills it before attaching the
		// adapter.
		pageAdapter = new MyPageAdapter(pageViews);
		indicatorText = (TextView) findViewById(R.id.txt_viewNum);
	}

	private void setupPager() {
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		Intent i = getIntent();
		String picsList = i.getStringExtra("picpath");
		int position = i.getIntExtra("indicator_pos", 0);

		// Splitting an empty string yields one empty element, so picCount is then 1; trailing
		// empty entries, as in "a,b,", are dropped, giving 2.
		String[] picpaths = picsList.split(",");
		picCount = picpaths.length;
		LogUtils.d("PhotoViewUi", (new StringBuilder("picNum = "))
				.append(picCount).toString());

		for (int j = 0; j < picCount; j++) {
			MatrixImageView matrixImgView = new MatrixImageView(this);
			matrixImgView.setLayoutParams(mParams);
			// Each image view reports moves to the pager and single taps to the shared
			// tapListener.
			matrixImgView.setOnMovingListener(viewPager);
			matrixImgView.setOnSingleTapListener(tapListener);
			loadThumbnail(matrixImgView, picpaths[j]);
			pageViews.add(matrixImgView);
		}
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Set after the adapter is attached, so the index refers to the loaded views.
		viewPager.setCurrentItem(position);
		indicatorText.setText((new StringBuilder(String
				.valueOf(currentPosition))).append("/").append(picCount)
				.toString());
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.photoview);
		initPager();
		setupPager();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
