/*
 * Settings screen that shows the installed version name and a cache-size label, with upgrade,
 * cache-clearing and feedback entries that each get their own listener built with this activity. A
 * CacheClearHandler is sent message 1 on each onStart, and its queued messages are dropped in
 * onDestroy. When the reply to request 1004 has status 200, the installed versionCode and the
 * server's Version are stored in AppConfig. checkUpdate then either offers an update dialog or
 * deletes a leftover downloaded APK, and the progress dialog is closed in every case.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Version;
import com.lw.xiaocheng.util.AppConfig;
import com.lw.xiaocheng.view.AlertDialogView;
import com.lw.xiaocheng.view.LoadingDialog;

import java.io.File;

public class MySettingUi extends BaseUiAuth {
	private TextView titleView;
	private ImageView backButton;

	private LinearLayout updateLayout; // 软件升级入口
	private LinearLayout cleanCacheLayout; // 清除缓存入口
	private LinearLayout feedbackLayout; // 用户反馈入口

	TextView cacheSizeView; // 缓存大小
	String cacheSize = ""; // 缓存大小初始化显示
	private TextView versionView; // 应用版本号

	private LoadingDialog loadingDialog; // 获取服务器数据耗时进度条提示

	/**
	 * Kept as a field so that onStart and onDestroy act on the same handler instance.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler7 = new CacheClearHandler(MySettingUi.this);

	void showProgress(String title) {
		// The dialog is created once and then reused; later calls only replace its message text
		// before showing it again.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, title);
		} else {
			loadingDialog.setMessage(title);
		}
		loadingDialog.show();
	}

	/**
	 * 关闭进度框并弹出提示信息
	 */
	void dismissProgress(String message) {
		// Nothing happens unless the dialog exists and is showing; an empty message closes it
		// without a toast, while a null message would throw at length().
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
			if (message.length() > 0) {
				showToast(message);
			}
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("设置");
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new SettingBackClickListener(this));
		updateLayout = (LinearLayout) findViewById(R.id.ll_update);
		updateLayout.setOnClickListener(new CheckVersionClickListener(this));
		cleanCacheLayout = (LinearLayout) findViewById(R.id.clean_cache);
		cleanCacheLayout.setOnClickListener(new SettingActionClickListener(this));
		cacheSizeView = (TextView) findViewById(R.id.cache_size);
		// cacheSize starts as an empty string, so the label stays blank until other code updates
		// cacheSizeView.
		cacheSizeView.setText(cacheSize);
		versionView = (TextView) findViewById(R.id.tv_version);
		try {
			// versionName comes from the installed package info; if the lookup throws, the label
			// is left unchanged.
			versionView.setText(this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		feedbackLayout = (LinearLayout) findViewById(R.id.ll_feedback);
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
	}

	@Override
	public void onResult(int what, ResponseParser responseParser) {
		super.onResult(what, responseParser);
		switch (what) {
		case 1004:
			try {
				Integer type = Integer.parseInt(responseParser.getStatus());
				if (type == 200) {// 获取最新版本信息
					AppConfig.setVersionInfo(this
							.getPackageManager().getPackageInfo(
									this.getPackageName(), 0).versionCode,
							(Version) responseParser.getObject("Version"));
					// 检测是否有更新版本
					checkUpdate();
				} else {
					showToast("手动更新版本出错！");
				}
			} catch (Exception e2) {
				showToast("手动更新版本出错！");
				e2.printStackTrace();
			} finally {
				// Passing an empty message closes the dialog without a second toast, whether the
				// branch above succeeded or failed.
				dismissProgress("");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mysetting);
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler7.removeCallbacksAndMessages(null);
	}

	@Override
	public void onStart() {
		super.onStart();
		handler7.sendEmptyMessage(1);
	}

	/**
	 * 显示清理缓存提示框
	 */
	public void showClearCacheDialog() {
		final AlertDialogView alertDialogView = new AlertDialogView(this, "",
				"确定清除本地缓存？", "确定", "取消");
		alertDialogView.show();
		alertDialogView
				.setCallback(new ClearCacheDialogCallback(this,
						alertDialogView));
	}

	/**
	 * 检查软件是否有更新版本
	 */
	public void checkUpdate() {
		// Example: AppConfig.status 5 and server code "6" gives 5 < 6, so the dialog appears,
		// while equal values take the else branch. A non-numeric code throws here; when called
		// from onResult, that lands in its catch and shows the error toast.
		if (AppConfig.status < Integer.parseInt(AppConfig.version.getCode())) {
			// 显示提示对话框
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("软件升级")
					.setMessage("发现新版本,建议立即更新." + AppConfig.version.getDescription())
					.setPositiveButton("更新", new VersionUpdateDialogListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			showToast("您当前已经是最新版本了");
			// 删除已下载的安装文件
			File apkFile = new File(AppConfig.downloadDir, "xiaocheng.apk");
			if (apkFile.exists()) {
				// Only this one fixed file name in AppConfig.downloadDir is removed.
				apkFile.delete();
			}
		}
	}
}
