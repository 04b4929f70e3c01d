/*
 * Grid screen for choosing images. The constructor takes the shared image loader, onCreate builds
 * the grid adapter through ImageFinder and hooks up the back and confirm buttons, and onStart sets
 * the title.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.list.ImageSelectAdapter;
import com.lw.xiaocheng.util.ImageFinder;
import com.lw.xiaocheng.util.PendingPhotos;

public class PhotoListUi extends BaseUiAuth {
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	ImageSelectAdapter gridAdapter;
	private ImageView backButton;
	private TextView titleText;

	public PhotoListUi() {
		// Uses the single app-wide ImageLoader instance rather than a per-activity loader.
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.photolist);
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new PhotoListCloseListener(this));

		gridView = (GridView) findViewById(R.id.photolist);
		ImageFinder imgFinder = new ImageFinder();
		// Four minus the number of pending photo paths, e.g. one pending path gives 3. The value
		// is passed to the adapter factory as is and goes negative once more than four paths are
		// pending.
		int cursor = 4 - PendingPhotos.paths.size();
		gridAdapter = imgFinder.createImageAdapter(getApplicationContext(),
				imageLoader, cursor);
		gridView.setAdapter(gridAdapter);
		addButton = (Button) findViewById(R.id.btn_addPhoto);
		addButton.setOnClickListener(new PhotoListConfirmListener(this));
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

	private Button addButton;
	private GridView gridView;

}
