/*
 * Feeds a list view from the business fragment's coupon list, building one row per coupon and
 * reusing child views through a holder kept in each row's tag. Each row shows title, biaodi, nick,
 * creation time and comment count, plus a status label chosen by comparing the coupon's start, end
 * and now times. The icon is a square a quarter of the screen wide, and its picture is requested
 * from the image server under an encrypted site-and-file name. Reloading does not fetch any data:
 * it starts a thread that posts message 0 to the fragment's handler.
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
import com.lw.xiaocheng.model.CouponList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;

public class CouponAdapter extends BaseAdapter {
	final FragmentBusiness business;

	//当前上下文
	private Context   context;

	//布局装载器
	private LayoutInflater inflater;
	
	public CouponAdapter(FragmentBusiness b, Context context) {
		this.business = b;
		this.context = context;
		inflater = LayoutInflater.from(this.context) ;
	} 
	
	/**
	 * Returns null only when the fragment's coupon list itself is null; an index out of range is
	 * left to the list's get.
	 */
	public CouponList getCouponItem(int i) {
		if(business.couponList != null) {
			return (CouponList) business.couponList.get(i);
		} else {
			return null;
		}
	}
	
	public void reload(){
		loadCoupons();
	}
	
	/**
	 * Runs CouponLoadTask on a new thread, which posts message 0 to business.handler; the
	 * adapter's data is not touched here.
	 */
	public 	void loadCoupons(){
		new Thread(new CouponLoadTask(this)).start();
	}
	
	@Override
	public int getCount() {
		// Reads couponList without a null check, so the fragment must set it before this adapter
		// is attached to a list.
		return business.couponList.size();
	}

	@Override
	public Object getItem(int position) {
		return getCouponItem(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		// A fresh row is inflated and its child views are looked up once; a recycled row takes the
		// holder stored in its tag instead.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.couponlistitem, null);//加载View
			holder = new CouponViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.info_picname);
			holder.titleText = (TextView) convertView.findViewById(R.id.info_title);
			holder.biaodiText = (TextView) convertView.findViewById(R.id.coupon_biaodi);
			holder.statusText = (TextView) convertView.findViewById(R.id.coupon_status);
			holder.nickText = (TextView) convertView.findViewById(R.id.info_nick);
			holder.createTimeText = (TextView) convertView.findViewById(R.id.info_createtime);
			holder.commentNumText = (TextView) convertView.findViewById(R.id.info_commentnum);
			convertView.setTag(holder);
		}else{
			holder = (CouponViewHolder)convertView.getTag();
		}
		
		//获取优惠券对象
		CouponList item = getCouponItem(position);
		
		// The three times arrive as numeric strings, and a non-number throws NumberFormatException
		// out of getView.
		int starttime = Integer.parseInt(item.getStarttime());
		int endtime = Integer.parseInt(item.getEndtime());
		int nowtime = Integer.parseInt(item.getNowtime());
		
		holder.titleText.setText(item.getTitle());
		holder.biaodiText.setText(item.getBiaodi());
		
		
		   ColorMatrix matrix = new ColorMatrix();

		// The ended label 结束 and the gray styling show only when now is at or past both start and
		// end. Example: with start 100 and end 200, now 250 shows ended, while now 150 and now 50
		// both show the claim label in red. Every branch sets a saturation of 1, which leaves the
		// icon's colors unchanged.
		if(nowtime >= starttime ){
			if(nowtime < starttime || nowtime >= endtime){
				holder.statusText.setText("结束");
				matrix.setSaturation(1);
				ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
				holder.icon.setColorFilter(filter);
				
				holder.biaodiText.setTextColor(business.getResources().getColor(R.color.font_normal));
				holder.statusText.setBackgroundResource(R.drawable.tv_corner_gray);
				
			}else{
				holder.statusText.setText("领取");
				holder.biaodiText.setTextColor(business.getResources().getColor(R.color.font_red));
				holder.statusText.setBackgroundResource(R.drawable.tv_corner_red);
				matrix.setSaturation(1);
				ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
				holder.icon.setColorFilter(filter);
			}
		}else{
			holder.statusText.setText("领取");
			holder.biaodiText.setTextColor(business.getResources().getColor(R.color.font_red));
			holder.statusText.setBackgroundResource(R.drawable.tv_corner_red);
			matrix.setSaturation(1);
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			holder.icon.setColorFilter(filter);
			
		}
		
		ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
		// Integer division makes a square a quarter of the screen width, so a 1080-pixel screen
		// gives a 270 by 270 icon.
		layoutParams.width = business.activity.screenWidth / 4*1;
		layoutParams.height = layoutParams.width;
		holder.icon.setLayoutParams(layoutParams);
		
		String picurl = item.getPicurl();

		// A null or empty picture name falls back to the bundled logo bitmap, which is set only if
		// decoding returns a bitmap.
		if(picurl != null && picurl.length() > 0 && !picurl.equals("")){
			String picNameEnc = null;
			AesEncryptor enc = new AesEncryptor();
			try {
				// The site id, a slash and the picture name are Base64-encoded, AES-encrypted and
				// hex-encoded. If any step throws, the stack trace is printed and the name stays
				// null.
				picNameEnc = AesEncryptor.bytesToHex(enc.encrypt(Base64Utils.encode(business.activity.getCustomer().getSiteid()+"/"+picurl)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			String url = "http://app-server.example/pingquan/index.php?s=Api/Image/getThumb/" +
					"/filename/" + picNameEnc + "/width/200/height/200";
			// Passes the logo as placeholder together with a hash of the encrypted name and the
			// requested 200 by 200 size.
			business.activity.getImageHelper().loadImage(holder.icon,
					url, R.drawable.logo, HashUtil.hash(picNameEnc+"200"+"200"));

		}else{
			Resources res = business.getResources();
			Bitmap defaultPic = BitmapFactory.decodeResource(res, R.drawable.logo);
			if(defaultPic != null){
				holder.icon.setImageBitmap(defaultPic);
			}
		}
		
		
		holder.nickText.setText(item.getNick());
		// The creation timestamp is shown as month-day hour:minute:second.
		holder.createTimeText.setText(DateUtils.formatTimestamp(item.getCreatetime(), "MM-dd HH:mm:ss"));
		holder.commentNumText.setText(item.getCommentnum());
		
		return convertView;
	}

}
