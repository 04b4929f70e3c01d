/*
 * Grid adapter for the pop window that shows one icon-and-name cell per module. Its row count
 * comes from `owner.moduleItems`, while each cell's icon and name come from
 * `AppConstants.MODULE_ICONS` and `AppConstants.MODULE_NAMES` at the same position. Both arrays
 * must therefore be at least as long as `moduleItems`.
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

class PopWindowGridAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
	final PopWindowActivity owner;
    public PopWindowGridAdapter(PopWindowActivity _ui,Context c){
    	super();
    	owner=_ui;
        this.context = c;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Only the size of `moduleItems` is used; its contents never reach the cells.
     */
    public int getCount() {
		return owner.moduleItems.size();
	}

	/**
	 * Returns the position itself as both the item and the id, so a click's `position` and `id`
	 * agree.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Recycled cells reuse their cached views through the holder in the view tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent){
    	PopWindowGridViewHolder holder;
        if (convertView == null) {
        	holder = new PopWindowGridViewHolder(this);
            convertView = inflater.inflate(R.layout.house_grid_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.img_house);
            holder.title = (TextView) convertView.findViewById(R.id.tv_house_item);
            convertView.setTag(holder);
        } else {
            holder=(PopWindowGridViewHolder)convertView.getTag();
        }
        // Indexes by grid position, e.g. position 2 shows `MODULE_ICONS[2]` with
        // `MODULE_NAMES[2]`.
        holder.image.setImageResource(AppConstants.MODULE_ICONS[position]);
        holder.title.setText(AppConstants.MODULE_NAMES[position]);
        return convertView;
    }
}
