/*
 * Shows a selectable list of work-experience choices read from a string array resource, each
 * choice shown in both text views of its row, with selection and back handled by separate
 * listeners.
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

public class WorkexpListUi extends BaseUiAuth
{
    private TextView topTitle;
    private ImageView backButton;
    private ListView workexpList;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workexplist);
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new WorkexpBackListener(this));
        workexpList = (ListView)findViewById(R.id.workexplist);
        String[] from = {"workexpshow", "workexp"};
        int[] to = {R.id.txt_workexpshow, R.id.txt_workexp};
        List<Map<String, Object>> listobj = new ArrayList<Map<String, Object>>();
        // Each array entry fills both "workexpshow" and "workexp" with the same string, so both
        // row views show identical text.
        String[] workexps = app.getResources().getStringArray(R.array.workexp_list);
        for (String workexp : workexps)
        {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put(from[0], workexp);
            item.put(from[1], workexp);
            listobj.add(item);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, listobj, R.layout.workexplistitem, from, to);
        workexpList.setAdapter(adapter);
        // The item listener receives this activity and handles what a chosen row does.
        workexpList.setOnItemClickListener(new WorkexpItemClickListener(this));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }
    @Override
    public void onStart()
    {
        super.onStart();
        topTitle = (TextView) findViewById(R.id.txt_top2_title);
        topTitle.setText("选择工作经验");
    }
}
