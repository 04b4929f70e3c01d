/*
 * Supplies houseGrid's cells, one per entry of houseItems. Each cell shows the icon from
 * houseTypeIcons and the caption from houseTypeNames at the same position. A view is inflated once
 * and then reused through a HouseGridHolder kept as its tag.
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

class HouseGridAdapter extends BaseAdapter{

    final FragmentLife fragment;
    
    private Context context;
    private LayoutInflater inflater;

    public HouseGridAdapter(FragmentLife f, Context context) {
        super();
        fragment = f;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // The count comes from houseItems, but getView indexes the icon and name arrays, so those
        // arrays need at least this many entries.
        return fragment.houseItems.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself serves as both the item and its id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseGridHolder holder;
        if (null == convertView) {
            holder = new HouseGridHolder(this);
            convertView = inflater.inflate(R.layout.house_grid_item, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.img_house);
            holder.title = (TextView) convertView.findViewById(R.id.tv_house_item);
            convertView.setTag(holder);
        }else{
            holder = (HouseGridHolder) convertView.getTag();
        }
        
        holder.picture.setImageResource(fragment.houseTypeIcons[position]);
        holder.title.setText(fragment.houseTypeNames[position]);
        
        return convertView;
    }
}
