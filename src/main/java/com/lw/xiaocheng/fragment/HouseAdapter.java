/*
 * Supplies FragmentBlog's module grid, one cell per entry in fragment.moduleItems, each showing
 * the icon and name at the same index in AppConstants. getView inflates house_grid_item only for a
 * new cell. It keeps that cell's ImageView and TextView in a HouseViewHolder2 stored as the view's
 * tag, so recycled cells skip the view lookups.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.ui.AppConstants;

class HouseAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	final FragmentBlog fragment;
 
	/**
	 * context is used only to build the inflater; the item count comes from fragment.moduleItems.
	 */
	public HouseAdapter(FragmentBlog fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// getView indexes MODULE_ICONS and MODULE_NAMES by position, so both must be at least as
		// long as moduleItems.
		return fragment.moduleItems.size();
	}

	@Override
	public Object getItem(int position) {
		// The position itself serves as both item and id, since there is no separate model object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HouseViewHolder2 holder;

		if (convertView == null) {

			holder = new HouseViewHolder2(this);
			convertView = inflater.inflate(R.layout.house_grid_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_house);
			holder.label = (TextView) convertView
					.findViewById(R.id.tv_house_item);

			// Stored so the else branch can take the holder back when this view is recycled.
			convertView.setTag(holder);
		} else {
			holder = (HouseViewHolder2) convertView.getTag();
		}

		holder.image.setImageResource(AppConstants.MODULE_ICONS[position]);
		holder.label.setText(AppConstants.MODULE_NAMES[position]);

		return convertView;
	}
}
