/*
 * Binds the entries of PhoneListUi's phoneList to list rows and wires each row's buttons. refresh
 * starts a thread running PhoneListLoadRunnable, which posts message 0x001 to this adapter's
 * handler; PhoneListAdapterHandler then calls notifyDataSetChanged on the owner's phoneListAdapter
 * on the handler's thread. Each getView call installs new listeners: an item listener that opens
 * details, a praise listener that reads the entry id from the praise button's content description,
 * and a call listener that holds the entry id and reads the telephone from the call button's
 * description.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PhoneList;

/**
 * 信息列表适配器
 */
public class PhoneListAdapter2 extends BaseAdapter {
    @SuppressLint("HandlerLeak")
    Handler handler = new PhoneListAdapterHandler(this);
    final PhoneListUi ui;
    private LayoutInflater inflater;
    private Context context;

    public PhoneListAdapter2(PhoneListUi ui, Context context) {
        this.ui = ui;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
        loadData();
    }

    public void loadData() {
        new Thread(new PhoneListLoadRunnable(this)).start();
    }

    @Override
    public int getCount() {
        // The count comes straight from the owner's phoneList; the adapter keeps no copy of the
        // data.
        return ui.phoneList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View va = convertView;

        // A recycled row is reused as is; every text, icon, description and listener is set again
        // below, so nothing from an earlier position remains.
        if (convertView == null) {
            // 获得view
            va = inflater.inflate(R.layout.phonelistitem, null);
        }

        LinearLayout layout = (LinearLayout) va.findViewById(R.id.ll_phone);
        TextView titleView = (TextView) va.findViewById(R.id.info_title);
        TextView addressView = (TextView) va.findViewById(R.id.info_address);
        TextView linktelView = (TextView) va.findViewById(R.id.info_linktel);
        TextView praiseView = (TextView) va.findViewById(R.id.txt_zanNum);

        ImageButton callButton = (ImageButton) va.findViewById(R.id.imgbtn_dianhua);
        ImageButton praiseButton = (ImageButton) va.findViewById(R.id.imgbtn_zan);

        PhoneList info = (PhoneList) ui.phoneList.get(position);
        layout.setOnClickListener(new PhoneListItemClickListener(this, position));
        final String infoId = info.getId();
        titleView.setText(info.getTitle());
        addressView.setText(info.getAddress());
        linktelView.setText(info.getLinktel());

        String praise = info.getPraise();
        // The praise value must be a decimal integer string, or parseInt throws
        // NumberFormatException. For example "0" shows the grey icon and the text 点赞, while "12"
        // shows the yellow icon and the text 12.
        int praiseNum = Integer.parseInt(praise);
        String zanText = info.getPraise();

        if(praiseNum==0){
            praiseButton.setImageDrawable(ui.getResources().getDrawable(R.drawable.zanhui));
            zanText = "点赞";
        }
        else
        {
            praiseButton.setImageDrawable(ui.getResources().getDrawable(R.drawable.zanhuang));
        }

        praiseView.setText(zanText);

        praiseButton.setContentDescription(info.getId());
        praiseButton.setOnClickListener(new PhonePraiseClickListener(this));

        callButton.setContentDescription(info.getLinktel());
        callButton.setOnClickListener(new PhoneCallClickListener(this, infoId));

        return va;

    }

}
