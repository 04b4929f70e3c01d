/*
 * Shows PhoneUi's firstLevelList as rows with an icon, a name and a description, and highlights
 * one selected row. Calling setSelectedIndex and then refresh repaints the highlight. refresh
 * starts a new thread running AdapterRefreshTask; the handler field wraps this adapter in
 * AdapterRefreshHandler2.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PhoneType;

/**
 * 大类型适配器
 */
public class PhoneTypeAdapter extends BaseAdapter {

    final PhoneUi ui;
    @SuppressLint("HandlerLeak")
    Handler handler = new AdapterRefreshHandler2(this);
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row starts out highlighted.
     */
    private int selectedIndex = -1;

    public PhoneTypeAdapter(PhoneUi ui, Context context) {
        this.ui = ui;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
        loadData();
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public void loadData() {
        new Thread(new AdapterRefreshTask(this)).start();
    }

    @Override
    public int getCount() {
        return ui.firstLevelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View va = convertView;

        if (convertView == null) {
            // 获得view
            va = inflater.inflate(R.layout.phonetype1item, null);
        }
        ImageView picView = (ImageView) va.findViewById(R.id.info_picname);
        TextView titleView = (TextView) va.findViewById(R.id.info_title);
        TextView contentView = (TextView) va.findViewById(R.id.info_content);

        PhoneType tp = (PhoneType) ui.firstLevelList.get(position);
        titleView.setText(tp.getTname());
        contentView.setText(tp.getDes());
        Bitmap id;
        // Icons are taken from ui.typeIcons by position, with the logo as fallback. With 8 icons,
        // for example, positions 0 to 7 get their own icon and position 8 onward shows the logo.
        id = BitmapFactory.decodeResource(ui.getResources(), R.drawable.logo);
        if ((position < ui.typeIcons.length)) {
            id = BitmapFactory.decodeResource(ui.getResources(),
                    ui.typeIcons[position]);
        }

        picView.setImageBitmap(id);

        // Both branches set a colour, so a recycled row never keeps an earlier highlight; the
        // selected row is white and the rest light grey.
        if (selectedIndex == position) {
            va.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            va.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        return va;

    }

}
