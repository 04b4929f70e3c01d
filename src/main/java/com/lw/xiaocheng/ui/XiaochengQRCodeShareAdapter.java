/*
 * Adapter for the share grid of XiaochengQRCodeUi. Its count comes from ui.shareItems, while each
 * cell's icon and label come from ui.shareIcons2 and ui.shareLabels2 at the same position. Each
 * cell keeps a ShareViewHolder as its view tag.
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

class XiaochengQRCodeShareAdapter extends BaseAdapter {
    final XiaochengQRCodeUi ui;
    private Context context;
    private LayoutInflater inflater;

    public XiaochengQRCodeShareAdapter(XiaochengQRCodeUi ui, Context c) {
        this.ui = ui;
        context = c;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ui.shareItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder viewHolder;
        // A new cell is inflated once and its image and text views are cached in a holder on the
        // tag; recycled cells read the holder back instead of searching again.
        if (convertView == null) {
            viewHolder = new ShareViewHolder(this);
            convertView = inflater.inflate(R.layout.gv_shared_item, null);
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.image);
            viewHolder.textView = (TextView) convertView
                    .findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShareViewHolder) convertView.getTag();
        }
        // Both arrays need at least shareItems.size() entries, or a higher position throws
        // ArrayIndexOutOfBoundsException.
        viewHolder.imageView.setImageResource(ui.shareIcons2[position]);
        viewHolder.textView.setText(ui.shareLabels2[position]);
        return convertView;
    }
}
