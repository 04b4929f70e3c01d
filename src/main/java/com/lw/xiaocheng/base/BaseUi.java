package com.lw.xiaocheng.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.ui.FeedbackUi;
import com.lw.xiaocheng.util.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen: requests through TaskExecutor with replies delivered to onResult on the
 * main thread, page navigation, toasts, the load bar and the share sheet's items.
 */
public class BaseUi extends Activity {
	/**
	 * Shared by every screen. The first onCreate creates and registers it, and later screens reuse
	 * it.
	 */
	public static IWXAPI wxApi;

	protected Context app;

	private TaskExecutor taskExecutor;

	public GridView shareGrid;

	// Info pages (SharePopupWindow's list) show these six; their positions are the click cases.
	public String[] shareLabelsReduced = { "发布同类", "意见反馈", "QQ", "微信", "朋友圈", "短信" };
	/**
	 * Must keep the same length and order as shareLabelsReduced, because a click position indexes
	 * both arrays.
	 */
	public int[] shareIconsReduced = { R.drawable.publish_share, R.drawable.feedback_share,
			R.drawable.qq_share, R.drawable.weixin_share, R.drawable.wxzone_share,
			R.drawable.sms_share };

	// Other pages show the same items without the first.
	public String[] shareLabels = { "意见反馈", "QQ", "微信", "朋友圈", "短信" };
	public int[] shareIcons = { R.drawable.feedback_share, R.drawable.qq_share,
			R.drawable.weixin_share, R.drawable.wxzone_share, R.drawable.sms_share };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = getApplicationContext();
		taskExecutor = new TaskExecutor(this);
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
			wxApi.registerApp("YOUR_WX_APP_ID");
		}
		// ImageLoader is a process-wide singleton. It is initialised once with the defaults on the
		// application context.
		if (!ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
	}

	public Context getContext() {
		return this;
	}

	public String getTopActivityName() {
		return getClass().getName();
	}

	/**
	 * Turns keys and non-null values into strings with String.valueOf. Null values stay null.
	 */
	private static HashMap<String, String> toParams(Map params) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (Object key : params.keySet()) {
			Object value = params.get(key);
			map.put(String.valueOf(key), value == null ? null : String.valueOf(value));
		}
		return map;
	}

	/**
	 * The taskId passed here comes back unchanged to onResult, so screens use it to tell their
	 * requests apart.
	 */
	public void requestUrl(int taskId, String path) {
		taskExecutor.submit(taskId, path, new DialogTaskCallback(this), 0);
	}

	public void requestWithMap(int taskId, String path, Map params) {
		taskExecutor.submit(taskId, path, toParams(params), new DialogTaskCallback(this), 0);
	}

	public void requestWithParams(int taskId, String path, String siteUrl, Map params) {
		taskExecutor.submit(taskId, path, siteUrl, toParams(params), new DialogTaskCallback(this), 0);
	}

	public void requestWithFlag(int taskId, String path, boolean upload, Map params) {
		taskExecutor.submit(taskId, path, upload, toParams(params), new DialogTaskCallback(this), 0);
	}

	public void requestWithParamsFlag(int taskId, String path, String siteUrl, boolean upload,
			Map params) {
		taskExecutor.submit(taskId, path, siteUrl, upload, toParams(params),
				new DialogTaskCallback(this), 0);
	}

	/**
	 * Called on the pool thread: status 0 with a reply body, 1 after a network error.
	 */
	public void notifyTask(final int status, final int taskId, final String result) {
		// Runs on the main looper because this is called from a pool thread. The load bar is
		// hidden first, so it also goes away on a network error or a parse error.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				hideLoading();
				if (status != 0) {
					showToast("网络错误");
					return;
				}
				ResponseParser parser;
				try {
					parser = JsonUtils.parseResult(result);
				} catch (Exception e) {
					// A reply that fails to parse shows the exception's message, and onResult is
					// not called.
					showToast(e.getMessage());
					return;
				}
				onResult(taskId, parser);
			}
		});
	}

	/**
	 * Override this to handle replies. It runs on the main thread, and only for status 0 replies
	 * that parsed.
	 */
	public void onResult(int taskId, ResponseParser parser) {
	}

	// Share actions, called by the share sheet's item listener.
	public void onPublishSimilar() {
	}

	public void onShareQQ() {
	}

	public void onShareSms() {
	}

	public void onShareWeChat(int scene) {
	}

	void showFeedback() {
		Bundle bundle = new Bundle();
		// The feedback page gets the calling screen's class name under "parent".
		bundle.putString("parent", getTopActivityName());
		openPage(FeedbackUi.class, bundle);
	}

	/**
	 * Does nothing on layouts without main_load_bar. The same holds for hideLoading.
	 */
	public void showLoading() {
		View bar = findViewById(R.id.main_load_bar);
		if (bar != null)
			bar.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		View bar = findViewById(R.id.main_load_bar);
		if (bar != null)
			bar.setVisibility(View.GONE);
	}

	/**
	 * Can be called from any thread, because the toast is always posted to the UI thread.
	 */
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(BaseUi.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Window alpha runs from 0.0 (transparent) to 1.0 (opaque). It is used to dim a page while a
	 * popup is shown.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	public void openPage(Class<?> cls) {
		openPage(cls, null);
	}

	public void openPage(Class<?> cls, Bundle extras) {
		Intent intent = new Intent(this, cls);
		if (extras != null)
			intent.putExtras(extras);
		startActivity(intent);
	}

	public void openPageForResult(Class<?> cls, Bundle extras, int requestCode) {
		Intent intent = new Intent(this, cls);
		if (extras != null)
			intent.putExtras(extras);
		startActivityForResult(intent, requestCode);
	}

	public void openPageAndFinish(Class<?> cls) {
		openPageAndFinish(cls, null);
	}

	public void openPageAndFinish(Class<?> cls, Bundle extras) {
		openPage(cls, extras);
		// Finishing after the start removes this page from the back stack.
		finish();
	}

	public void closeSelf() {
		finish();
	}
}
