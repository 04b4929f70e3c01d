/*
 * Fills a grid with thumbnails for the comma-separated image names in imageList, using one of two
 * cell layouts per position. For each cell, getView Base64-encodes "siteid/name", AES-encrypts it
 * and hex-encodes the bytes. It adds a side length of a third of the screen width to make the
 * thumbnail URL, and the image helper loads that URL under a hash of the same values. Taps open
 * PhotoViewUi through BlogImageClickListener or MultiImageClickListener, which read imageList and
 * fragment back from this adapter.
 */
package com.lw.xiaocheng.fragment;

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

/**
 * There are two different views, basically one kind of view is the image only,
 * the other one is showing image pucture number together.
 */
class BlogImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Kept unsplit so the click listeners can pass the whole list to the photo viewer.
	 */
	String imageList = null;
	/**
	 * Taken from the caller rather than from imageArray, so it must not exceed the number of split
	 * names, since getView indexes imageArray by position.
	 */
	private int count;
	private String[] imageArray = null;
	final FragmentBlog fragment;

	public BlogImageAdapter(FragmentBlog fragment, int count, String imageList) {
		this.fragment = fragment;
		this.count = count;
		this.imageList = imageList;
		// "a,b,c" gives three names; an empty string gives a single empty name.
		imageArray = imageList.split(",");
		inflater = LayoutInflater.from(fragment.activity);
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

	// 0 represents image only, 1 represents image with numbers.
	public int getItemViewType(int position) {
		// Only the third cell (position 2) uses the layout with the picture count, and every other
		// position is type 0.
		return position == 2 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {

		// Must equal the number of distinct values getItemViewType returns, so that recycled views
		// are only handed back to cells of the same type.
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);

		// A recycled view already has the layout for this type, so only a null view is inflated.
		if (convertView == null) {

			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.image_gridview_item,
						null);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.image_gv_item_type2,
						null);
				break;
			}
		}

		String shareId, pic, enPic;

		AesEncryptor encryptor = new AesEncryptor();

		// If any step fails, enPic is null and both the URL and the cache key carry the text
		// "null".
		try {
			shareId = fragment.activity.getCustomer().getSiteid();
			pic = Base64Utils.encode(shareId + "/" + imageArray[position]);
			byte[] encrypted = encryptor.encrypt(pic);

			enPic = AesEncryptor.bytesToHex(encrypted);

		} catch (Exception e1) {
			e1.printStackTrace();
			enPic = null;
		}

		// Thumbnail side length is a third of screenWidth, e.g. 300 gives 300 / 6 * 2 = 100;
		// integer division rounds down first.
		int s = fragment.activity.screenWidth / 6 * 2;
		String url = "http://thumbs.example/pingquan/index.php?s=Api/Image/getThumb/"
				+ "/filename/" + enPic + "/width/" + s + "/height/" + s;

		switch (type) {
		case 0:
			ImageView imageView = (ImageView) ViewFinder.find(convertView,
					R.id.imageview_img);
			// The cache key hashes the encrypted name plus the side length twice, so the same
			// image at another screen width is cached apart; with s = 100 the hashed text is enPic
			// followed by "100100".
			fragment.activity.getImageHelper().loadImage(imageView, url, -1,
					HashUtil.hash(enPic + s + s));
			// The listener captures position so the viewer opens at this image.
			imageView.setOnClickListener(new BlogImageClickListener(this, position));
			break;
		case 1:
			ImageView imageView2 = (ImageView) ViewFinder.find(convertView,
					R.id.imageview_img);
			TextView tvNum = (TextView) ViewFinder.find(convertView, R.id.tv_pic_num);
			Drawable drawable = fragment.getResources().getDrawable(
					R.drawable.multi_img_icon);
			// setCompoundDrawables draws nothing without bounds, so a 15 by 15 pixel box is set
			// first.
			drawable.setBounds(0, 0, 15, 15);
			tvNum.setCompoundDrawables(drawable, null, null, null);
			int length = imageArray.length;

			// The count shows only when there are more than three images: five names shows " 5",
			// while three names sets 8 (GONE) so the badge takes no space; 0 is VISIBLE.
			if (length > 3) {
				tvNum.setVisibility(0);
				tvNum.setText(" " + length);
			} else {
				tvNum.setVisibility(8);
			}

			fragment.activity.getImageHelper().loadImage(imageView2, url, -1,
					HashUtil.hash(enPic + s + s));
			imageView2.setOnClickListener(new MultiImageClickListener(this, position));
			break;
		}
		return convertView;
	}
}
