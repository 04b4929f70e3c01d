/*
 * Adapter for FragmentMy's icon grid. The cell count comes from fragment.gridItems, while each
 * cell's icon and label come from gridIcons and gridNames at the same position. Both arrays
 * therefore need at least gridItems.size() entries. Cells are recycled through a HouseViewHolder
 * kept in the view's tag.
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

class HouseGridAdapter2 extends BaseAdapter {

	final FragmentMy fragment;

	private Context context;

	private LayoutInflater inflater;

	public HouseGridAdapter2(FragmentMy fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {

		return this.fragment.gridItems.size();

	}

	@Override
	public Object getItem(int position) {
		// The item is the boxed position, and the id below is the position itself.
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HouseViewHolder holder = null;

		if (convertView == null) {

			holder = new HouseViewHolder(this);

			convertView = this.inflater.inflate(R.layout.house_grid_item, null);

			holder.image = (ImageView) convertView.findViewById(R.id.img_house);
			holder.text = (TextView) convertView.findViewById(R.id.tv_house_item);

			convertView.setTag(holder);

		} else {

			holder = (HouseViewHolder) convertView.getTag();

		}

		holder.image.setImageResource(this.fragment.gridIcons[position]);

		holder.text.setText(this.fragment.gridNames[position]);

		return convertView;

	}

}
