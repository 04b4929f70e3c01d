/*
 * Feeds the picture grid inside one blog row of ModuleListUi. The comma-separated path string is
 * split once. Each cell builds a thumbnail address from the customer's site id and the path at its
 * position, loads it through the shared image helper, and opens PhotoViewUi on a tap. Position 2
 * uses a second layout that can show the total picture count.
 */
package com.lw.xiaocheng.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.view.ViewFinder;

class ModuleImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Number of cells shown. ModuleListAdapter sets it to at most three, so it can be smaller than
	 * picPaths.length.
	 */
	private int count;
	/**
	 * The whole comma-separated string is kept so the click listeners can hand every path to
	 * PhotoViewUi, not only the visible ones.
	 */
	String picPath = null;
	private String[] picPaths = null;
	final ModuleListUi owner;

	public ModuleImageAdapter(ModuleListUi owner, int count, String mPicDir) {
		this.owner = owner;
		this.count = count;
		this.picPath = mPicDir;
		picPaths = this.picPath.split(",");
		inflater = this.owner.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Together with getViewTypeCount, this stops a plain cell from being recycled into the count
	 * cell, or the other way round.
	 */
	@Override
	public int getItemViewType(int position) {
		// 0代表普通Item
		// 1代表显示图片数量的Item
		return position == 2 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		if (convertView == null) {
			switch (type) {
			case 0:// 普通
				convertView = this.inflater.inflate(
						R.layout.image_gridview_item, null);
				break;
			case 1:// 显示图片数量
				convertView = this.inflater.inflate(
						R.layout.image_gv_item_type2, null);
				break;
			}
		}

		AesEncryptor aesEncryptor = new AesEncryptor();
		String afterAesPicPath = null;
		try {
			// The server file name is the site id, a slash and the path, Base64-encoded,
			// AES-encrypted and written as hex. If any step throws, afterAesPicPath stays null.
			afterAesPicPath = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(ModuleListUi.currentCustomer.getSiteid()+"/"+picPaths[position])));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The thumbnail side is a third of the screen width, rounded down in steps. For example,
		// 1080 px gives 1080/6 = 180, times 2 = 360.
		String imgUrlSize = Integer.toString(owner.screenWidth / 6 * 2);
		String mPicDir = "http://app.example/portal/index.php?s=Api/Image/getThumb//filename/" + afterAesPicPath + "/width/" + imgUrlSize + "/height/" + imgUrlSize;

		switch (type) {
		case 0:// 普通
			ImageView ivContent = ViewFinder.find(convertView, R.id.imageview_img);
			// The cache key hashes the encoded name plus width and height, so each size of one
			// picture is cached on its own.
			ModuleListUi.imageHelper.loadImage(ivContent, mPicDir,  -1, HashUtil.hash(afterAesPicPath+imgUrlSize+imgUrlSize));
			ivContent.setOnClickListener(new ModuleImageClickListener(this, position));
			break;
		case 1:// 显示图片数量
			ImageView ivMultiPic = ViewFinder.find(convertView, R.id.imageview_img);
			TextView tvPicNum = ViewFinder.find(convertView, R.id.tv_pic_num);
			Drawable drawable= owner.getResources().getDrawable(R.drawable.multi_img_icon);
			drawable.setBounds(0, 0, owner.headerPadding, owner.headerPadding);
			tvPicNum.setCompoundDrawables(drawable, null, null, null);
			int pic_count = this.picPaths.length;
			// The badge appears only when some pictures are not shown. For example, 5 paths give
			// three cells, and the third shows " 5".
			if (pic_count > 3) {
				tvPicNum.setVisibility(View.VISIBLE);
				tvPicNum.setText(" " + pic_count);
			}else{
				tvPicNum.setVisibility(View.GONE);
			}
			ModuleListUi.imageHelper.loadImage(ivMultiPic, mPicDir,  -1, HashUtil.hash(afterAesPicPath+imgUrlSize+imgUrlSize));
			ivMultiPic.setOnClickListener(new ModuleMultiImageClickListener(this, position));
			break;
		}

		return convertView;
	}

}
