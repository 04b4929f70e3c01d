/*
 * Lists property types from a string-array resource so the user can pick what kind of property to
 * request, with row clicks going to BuyhouseTypeItemClickListener. Each name becomes a one-entry
 * map under the key "rtname", which SimpleAdapter binds to txt_rtname in every row.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求购页面，供求购人选择要求购的房产类型
 *
 */

public class BuyhouseTypeListUi extends BaseUiAuth {
    private ListView typeListView;// /< 要显示的房产类型的列表
    private TextView titleView;// /< 页面title即为 topbar中心的title
    private ImageView backButton;// /< 返回按钮
    private String[] typeNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renttypelist);
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new BuyhouseTypeBackListener(this));
        typeListView = (ListView) findViewById(R.id.rentTypeList);
        // from and to pair up by index: the value under "rtname" fills the view txt_rtname.
        String[] from = new String[]{"rtname"};
        int[] to = new int[]{R.id.txt_rtname};
        typeNames = app.getResources().getStringArray(R.array.renttype_list);
        List data = new ArrayList();
        int len = typeNames.length;
        // One map per name in array order, e.g. a three-name array gives three rows.
        for (int i = 0; i < len; i++) {
            Map item = new HashMap();
            item.put(from[0], typeNames[i]);
            data.add(item);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, data,
                R.layout.buyhousetypeinfo, from, to);
        typeListView.setAdapter(adapter);
        typeListView
                .setOnItemClickListener(new BuyhouseTypeItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set in onStart, each time the screen becomes visible.
        this.titleView = (TextView) findViewById(R.id.txt_top2_title);
        this.titleView.setText("选择求购房产类型");
    }

}
