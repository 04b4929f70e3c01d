/*
 * Feeds the exchange-history list from the screen's historyItems list. Each row shows the item's
 * name, exchange status, purchase time and exchange code. It also shows a 200x200 thumbnail,
 * fetched from a URL built from an encrypted image name, or a bundled placeholder when the item
 * has no picture name.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.ShoppingHistoryList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.view.RoundImageView;
import com.lw.xiaocheng.view.ViewFinder;

class ShoppingHistoryAdapter extends BaseAdapter {
	
	final MyShoppingUi ui;
	private Context context;
	// 加载视图的对象
	private LayoutInflater inflater;
	
	public ShoppingHistoryAdapter(MyShoppingUi ui, Context context) {
		this.ui = ui;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// Count and items are read straight from ui.historyItems on every call; the adapter holds
		// no copy of its own.
		return ui.historyItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return ui.historyItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, with its child views looked up again on each call and
		// every text field overwritten below, so no old text carries over.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_shopping_lv_item, null);
		}
		
		RoundImageView shoppingImageView = (RoundImageView) ViewFinder.find(convertView, R.id.my_shop_gv_img);
		TextView shoppingName = (TextView) ViewFinder.find(convertView, R.id.tv_product_name);
		TextView shoppingStatus = (TextView) ViewFinder.find(convertView, R.id.tv_exchanged_status);
		TextView shoppingDate = (TextView) ViewFinder.find(convertView, R.id.tv_exchanged_time);
		TextView shoppingCode = (TextView) ViewFinder.find(convertView, R.id.tv_exchange_code);
		
		ShoppingHistoryList item = (ShoppingHistoryList) ui.historyItems.get(position);
		String status = "";
		// status must be a decimal integer string, because parseInt throws on anything else. A
		// value of 2 shows 已兑换, and any other number, such as 1, shows 未兑换.
		if(Integer.parseInt(item.getStatus()) == 2) {
			status = "已兑换";
		}else {
			status = "未兑换";
		}
		
		shoppingName.setText(item.getName());
		shoppingStatus.setText(status);
		// buytime is shown as month-day and 24-hour time without the year, for example 03-15
		// 14:05:09.
		shoppingDate.setText(DateUtils.formatTimestamp(item.getBuytime(), "MM-dd HH:mm:ss"));
		shoppingCode.setText(item.getExchangecode());
		
		// 加载缩略图
		String fileName = item.getPicurl();
		if (fileName != null && fileName.length() > 0 && !fileName.equals("")) {
			AesEncryptor p = new AesEncryptor();
			String encodedName;
			try {
				// The name is built as siteid + "/" + picurl, then Base64-encoded, AES-encrypted
				// and turned into a hex string, which is placed in the thumbnail URL path.
				encodedName = AesEncryptor.bytesToHex(p.encrypt(Base64Utils.encode(MyShoppingUi.currentCustomer.getSiteid()
						+ "/" + fileName)));
			} catch (Exception e) {
				e.printStackTrace();
				encodedName = null;
			}
			String url = "http://images.example/pingquan/index.php?s=Api/Image/getThumb//filename/" + encodedName
					+ "/width/200/height/200";
			// The cache key hashes the encoded name joined with the width and height strings "200"
			// and "200"; iv_photo is passed as the fallback image resource.
			MyShoppingUi.imageHelper.loadImage(shoppingImageView, url, R.drawable.iv_photo,
					HashUtil.hash(encodedName + "200" + "200"));
		} else {
        	// With no picture name, the bundled iv_photo drawable is decoded and set directly, and
        	// only if decoding returned a bitmap.
        	Bitmap bitmap = BitmapFactory.decodeResource(ui.getResources(), R.drawable.iv_photo);
        	if (bitmap != null) {
				shoppingImageView.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}

}
