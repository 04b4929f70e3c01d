/*
 * Feeds a list view from the business fragment's praise list, one row per item. Child views are
 * found through ViewFinder on each call instead of a holder. Each row shows title, biaodi with a
 * prefix, nick, creation time, a status label chosen by isover, and a quarter-screen square icon
 * loaded from the image server under an encrypted site-and-file name. Reloading starts a thread
 * that posts message 1 to the fragment's handler.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PraiseList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.view.ViewFinder;

public class PraiseAdapter extends BaseAdapter {
	final FragmentBusiness business;

	//当前上下文
	private Context   context;

	//布局装载器
	private LayoutInflater inflater;
	
	public PraiseAdapter(FragmentBusiness b, Context context) {
		this.business = b;
		this.context = context;
		inflater = LayoutInflater.from(this.context) ;
	} 
	
	public void reload(){
		loadPraises();
	}
	
	public 	void loadPraises(){
		new Thread(new PraiseLoadTask(this)).start();
	}
	
	@Override
	public int getCount() {
		// Reads praiseList directly, so the fragment must set it before this adapter is attached.
		return business.praiseList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads rows from business.praiseList by index
		// instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.praiselistitem, null);//加载View
		}
		
		ImageView icon = (ImageView) ViewFinder.find(convertView, R.id.info_picname);
		TextView titleText = (TextView) ViewFinder.find(convertView, R.id.info_title);
		TextView biaodiText = (TextView) ViewFinder.find(convertView, R.id.praise_biaodi);
		TextView statusText = (TextView) ViewFinder.find(convertView, R.id.praise_status);
		TextView nickText = (TextView) ViewFinder.find(convertView, R.id.info_nick);
		TextView createTimeText = (TextView) ViewFinder.find(convertView, R.id.info_createtime);
		
		//获取现场对象
		PraiseList item = (PraiseList)business.praiseList.get(position);
		
		// isover is a numeric string: 0 shows the join label 参加 in red, and any other number, 1 or
		// -1 alike, shows the ended label in gray. A non-number throws here.
		int isover = Integer.parseInt(item.getIsover());
		
		titleText.setText(item.getTitle());
		// biaodi is shown after the prefix 赢 and a space.
		biaodiText.setText("赢 " + item.getBiaodi());
		
		
		   ColorMatrix matrix = new ColorMatrix();

		if(isover == 0){
			statusText.setText("参加");
			biaodiText.setTextColor(business.getResources().getColor(R.color.font_red));
			statusText.setBackgroundResource(R.drawable.tv_corner_red);
			matrix.setSaturation(1);
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			icon.setColorFilter(filter);
			
		}else{
			statusText.setText("结束");
			matrix.setSaturation(1);
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			icon.setColorFilter(filter);
			
			biaodiText.setTextColor(business.getResources().getColor(R.color.font_normal));
			statusText.setBackgroundResource(R.drawable.tv_corner_gray);
		}
		
		ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
		// Integer division, so a 720-pixel screen gives a 180 by 180 icon.
		layoutParams.width = business.activity.screenWidth / 4*1;
		layoutParams.height = layoutParams.width;
		icon.setLayoutParams(layoutParams);
		
		String picurl = item.getPicurl();

		if(picurl != null && picurl.length() > 0 && !picurl.equals("")){
			String picNameEnc = null;
			AesEncryptor enc = new AesEncryptor();
			try {
				// Uses the same site-id-slash-file encoding as CouponAdapter; if it throws, the
				// name stays null.
				picNameEnc = AesEncryptor.bytesToHex(enc.encrypt(Base64Utils.encode(business.activity.getCustomer().getSiteid()+"/"+picurl)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			String url = "http://app-server.example/pingquan/index.php?s=Api/Image/getThumb/" +
					"/filename/" + picNameEnc + "/width/200/height/200";
			// Passes the logo as placeholder together with a hash of the encrypted name and the
			// 200 by 200 size.
			business.activity.getImageHelper().loadImage(icon,
					url, R.drawable.logo, HashUtil.hash(picNameEnc+"200"+"200"));

		}else{
			// With no picture name, the bundled logo is decoded and set directly, or skipped if
			// decoding returns null.
			Resources res = business.getResources();
			Bitmap defaultPic = BitmapFactory.decodeResource(res, R.drawable.logo);
			if(defaultPic != null){
				icon.setImageBitmap(defaultPic);
			}
		}
		
		
		nickText.setText(item.getNick());
		createTimeText.setText(DateUtils.formatTimestamp(item.getCreatetime(), "MM-dd HH:mm:ss"));
		
		return convertView;
	}

}
