/*
 * Downloads a file over HTTP on a background thread and shows the percentage done in a modal
 * progress dialog on the VersionUpdateUi. On success it hands the saved path to the UI's
 * installer; otherwise it reports failure. The raw AsyncTask callbacks cast their Object arguments
 * and pass them to typed helpers: doInBackground to downloadFile, onProgressUpdate to
 * updateProgress, and onPostExecute to onDownloadResult. The dialog is created in onPreExecute,
 * and filePath is set in the background and read on completion, so both depend on AsyncTask's
 * fixed callback order.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lw.xiaocheng.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadTask extends AsyncTask {
	private ProgressDialog progressDialog;
	private int downloadedBytes = 0;
	private String filePath;
	final VersionUpdateUi ui;

	ApkDownloadTask(VersionUpdateUi ui) {
		this.ui = ui;
		this.progressDialog = null;
		this.filePath = null;
	}

	/**
	 * params must be [url, target directory, file name]. The path is built by joining the
	 * directory string and the name directly, so the directory needs a trailing separator. Any
	 * response other than 200, and any I/O error, falls through to false.
	 */
	protected Boolean downloadFile(String... params) {
		filePath = params[1] + params[2];
		try {
			URL url = new URL(params[0]);
			HttpURLConnection httpConnection = (HttpURLConnection) url
					.openConnection();
			httpConnection.setConnectTimeout(10000);
			httpConnection.setReadTimeout(20000);
			httpConnection.connect();
			if (httpConnection.getResponseCode() == 200) {
				long fileSize = httpConnection.getContentLength();
				File parentFile = new File(params[1]);
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
				File file = new File(parentFile, params[2]);
				if (!file.exists()) {
					file.createNewFile();
				}

				InputStream input = httpConnection.getInputStream();
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int size;
				// read returns -1 at end of stream, so the loop stops at the first result that is
				// not positive.
				while ((size = input.read(buffer)) > 0) {
					downloadedBytes += size;
					// The 100L makes the multiply a long, which keeps it from overflowing int once
					// more than about 21 million bytes are read. For example, 512000 of 1024000
					// bytes gives 100*512000/1024000 = 50.
					publishProgress(new Integer[] { (int) ((100L * downloadedBytes) / fileSize) });
					out.write(buffer, 0, size);
				}
				out.close();
				input.close();
				return true;
			}
		} catch (MalformedURLException e) {
			// reported as a failed download
		} catch (IOException e) {
			// reported as a failed download
		}
		return false;
	}

	protected void onDownloadResult(Boolean result) {
		super.onPostExecute(result);
		// The dialog is dismissed before either branch, so it closes on success and on failure.
		progressDialog.dismiss();
		if (result) {
			ui.showToast("下载完成");
			ui.installApk(filePath);
		} else {
			ui.showToast("下载失败");
		}
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
		progressDialog.setProgress(values[0]);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadFile((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onDownloadResult(((Boolean) result));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is bound to the ui activity as its context. Because it is not cancelable, the
		// user cannot close it while the download runs.
		progressDialog = new ProgressDialog(ui);
		// Style 1 is the horizontal bar. Its max of 100 matches the percent values published from
		// downloadFile.
		progressDialog.setProgressStyle(1);
		progressDialog.setTitle("晓城版本号将升级为:"
				+ AppConfig.version.getName());
		progressDialog.setMessage("正在下载中，请稍后...");
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}
}
