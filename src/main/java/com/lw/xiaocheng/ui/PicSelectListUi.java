/*
 * Picture chooser that feeds an image crop. onCreate builds the views and, when external storage
 * is mounted, starts the picture loading on a background thread. When the crop finishes, its
 * returned intent becomes this screen's result before the screen closes.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.StoragePaths;
import com.lw.xiaocheng.picutil.PicGridAdapter;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PicSelectListUi extends BaseUiAuth {
	/**
	 * Fixed crop target, built by appending the file name directly to logoDir with no separator
	 * added here.
	 */
	static final String cropImagePath = (new StringBuilder(
			String.valueOf(StoragePaths.logoDir))).append("xc_logo.jpg")
			.toString();
	GridView picGrid;
	private ImageView backButton;
	private TextView titleText;
	PicGridAdapter picLoader;
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	List<String> picList;

	public PicSelectListUi() {
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		picList = new ArrayList();
	}

	@SuppressLint({ "HandlerLeak" })
	Handler handler = new PicSelectRefreshHandler(this);

	private void checkStorage() {
		// "mounted" is the value of Environment.MEDIA_MOUNTED; without it nothing is loaded and
		// only a toast is shown.
		if (!Environment.getExternalStorageState().equals("mounted")) {
			showToast("暂无外部存储");
		} else {
			(new Thread(new PicSelectLoadTask(this))).start();
		}
	}

	public void initViews() {
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new PicSelectCloseListener(this));

		titleText = (TextView) findViewById(R.id.txt_top2_title);
		titleText.setText("图片");
		picGrid = (GridView) findViewById(R.id.gv_pic_list);
		picGrid.setOnItemClickListener(new PicSelectItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int reqno, int result, Intent data) {
		LogUtils.d("devtag", (new StringBuilder(
				"[PicSelectListUi.java]... resultCode = ")).append(result)
				.toString());
		// A crop that returns no data closes this screen whatever the result code, without setting
		// a result here.
		if (data == null && reqno == 0x1002) {
			closeSelf();
		}
		// 0x1001 is the picture pick, which then starts cropping (0x1002)
		// into cropImagePath.
		if (result == RESULT_OK) {
			switch (reqno) {
			case 0x1001:
				Bundle b = new Bundle();
				b.putString("clipimgpath", cropImagePath);
				openPageForResult(ClipImgUi.class, b, 0x1002);
				break;

			case 0x1002:
				if (data != null) {
					// The crop's intent is forwarded unchanged as this screen's result.
					setResult(RESULT_OK, data);
				}
				closeSelf();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.pic_select_list);
		initViews();
		checkStorage();
	}

}
