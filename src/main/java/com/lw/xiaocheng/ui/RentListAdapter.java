/*
 * List adapter for the rental listings in RentListUi.items. Each row shows a square thumbnail a
 * quarter of the screen wide, plus the title, rent, house type, area, poster nick and creation
 * time. A listing with a picture name gets a thumbnail URL built from its encrypted site-id/file
 * path, loaded through the shared image helper. A listing without one shows the logo. refresh
 * starts a thread that posts what=1 to RentListAdapterHandler, which redraws the list through the
 * screen's adapter.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.RentList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.view.ViewFinder;

public class RentListAdapter extends BaseAdapter {
	final RentListUi listUi;
	private Context context;
	private LayoutInflater inflater;
	@SuppressLint("HandlerLeak")
	Handler handler = new RentListAdapterHandler(this);

	public RentListAdapter(RentListUi ui, Context context) {
		super();
		listUi = ui;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadImages();
	}

	public void loadImages() {
		new Thread(new RentListReloadRunnable(this)).start();
	}

	public int getCount() {
		return this.listUi.items.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parents) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.rentlistitem, null);
		}
		ImageView infoPic = (ImageView) ViewFinder.find(convertView, R.id.info_picname);
		TextView infoTitle = (TextView) ViewFinder.find(convertView, R.id.info_title);
		TextView rentTal = (TextView) ViewFinder.find(convertView, R.id.txt_rentTal);
		TextView rentHtype = (TextView) ViewFinder.find(convertView, R.id.txt_rentHtype);
		TextView rentHarea = (TextView) ViewFinder.find(convertView, R.id.txt_rentHarea);
		TextView infoNick = (TextView) ViewFinder.find(convertView, R.id.info_nick);
		TextView infoTime = (TextView) ViewFinder.find(convertView, R.id.info_createtime);
		RentList list = (RentList) this.listUi.items.get(position);
		ViewGroup.LayoutParams layout = infoPic.getLayoutParams();
		// Integer division sets the side length, so a 1080-pixel-wide screen gives 270, and so
		// does a 1081-pixel screen. The height is then set equal to the width to keep the
		// thumbnail square.
		layout.width = 1 * (this.listUi.screenWidth / 4);
		layout.height = layout.width;
		infoPic.setLayoutParams(layout);
		String fileName = list.getPicurl();
		// A null or empty picurl skips the network load and takes the logo branch.
		if ((fileName != null) && (fileName.length() > 0) && !fileName.equals("")) {
			AesEncryptor encryptor = new AesEncryptor();
			String encodedName = null;
			try {
				// The site id, a slash and the file name, for example "12/a.jpg", are
				// Base64-encoded, AES-encrypted and hex-encoded. If that throws, encodedName stays
				// null and the word "null" ends up in both the URL and the token.
				encodedName = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(new StringBuilder(String.valueOf(RentListUi.currentCustomer.getSiteid())).append("/").append(fileName).toString())));
			} catch (Exception e) {
				e.printStackTrace();
			}

			String url_img = "http://app.example/site/index.php?s=Api/Image/getThumb//filename/" + encodedName
					+ "/width/200/height/200";
			// The token hashes the encoded name followed by "200" and "200", the same width and
			// height that appear in the URL. A change to the size in one place needs the same
			// change in the other.
			String token = HashUtil.hash(new StringBuilder(String.valueOf(encodedName)).append(Integer.toString(200)).append(Integer.toString(200)).toString());
			RentListUi.imageHelper.loadImage(infoPic, url_img, R.drawable.logo, token);
		} else {
			// The logo is decoded from resources for each row without a picture, and is set only
			// if decoding returns a bitmap.
			Bitmap bitmap = BitmapFactory.decodeResource(this.listUi.getResources(), R.drawable.logo);
			if (bitmap != null) {
				infoPic.setImageBitmap(bitmap);
			}
		}
		infoTitle.setText(list.getTitle());
		// A rent of exactly "0" is shown as 面议, and any other value gets the 元 suffix, so "1500"
		// shows "1500元".
		if (list.getTal().equals("0")) {
			rentTal.setText("面议");
		} else {
			rentTal.setText(new StringBuilder(String.valueOf(list.getTal())).append("元").toString());
		}
		rentHtype.setText(list.getHtype());
		// The area gets the 平米 suffix, so "80" shows "80平米".
		rentHarea.setText(new StringBuilder(String.valueOf(list.getHarea())).append("平米").toString());
		infoNick.setText(list.getNick());
		infoTime.setText(DateUtils.formatTimestamp(list.getCreatetime(), "MM-dd HH:mm:ss"));
		return convertView;
	}
}
