/*
 * Backs the share grid with two parallel arrays: names supplies the labels and icons supplies the
 * image resources. It inflates a fresh shared_gv_list_item view for each position and ignores any
 * recycled view.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;

class SharedGridAdapter extends BaseAdapter {

	final SharedActivity activity;
	
	private Context context;
	
	private String[] names;
	
	private int[] icons;
	
	public SharedGridAdapter(SharedActivity activity, Context context, String[] names, int[] icons) {
		
		this.activity = activity;
		
		this.context = context;
		
		this.names =names;
		
		this.icons = icons;
	}

	@Override
	public int getCount() {
		
		// names sets the count, so icons needs at least as many entries or getView throws
		// ArrayIndexOutOfBoundsException.
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		
		return names[position];
	}

	@Override
	public long getItemId(int id) {
		
		// The position itself serves as the item id.
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		
		//创建视图
		View view2 = 
			LayoutInflater.from(this.context).inflate(R.layout.shared_gv_list_item, null);
		//图像视图
		ImageView imageView = (ImageView)view2.findViewById(R.id.icon);
		//文字视图
		TextView textView = (TextView)view2.findViewById(R.id.text);
		//加入到视图对象中
		imageView.setImageResource(icons[position]);
		textView.setText(names[position]);
		
		return view2;
	}
}
