/*
 * Lists property-term choices from the proyear_list string array, with a back button and an item
 * click listener. Each row shows the entry with the suffix 年产权 appended, while a second text view
 * keeps the bare entry. The title is set in onStart, so it is applied again each time the screen
 * starts.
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

public class ProyearListUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	private ListView proyearList;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proyearlist);
        backButton = (ImageView) this.findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new ProyearListClickListener(this));
        
        proyearList = (ListView)findViewById(R.id.proyearlist);

        // Keys and view ids pair up by position, so both arrays must keep the same length and
        // order.
        String[] from = {"proyearShow","proyear"};  
        int[] to = {R.id.txt_proyearShow,R.id.txt_proyear};  
        List<Map<String, String>> data = new ArrayList<Map<String, String>>(); 
        String[] prolist = app.getResources().getStringArray(R.array.proyear_list);
        for (String strTmp : prolist) {   
            Map<String, String> item = new HashMap<String, String>();   
            // An entry such as "70" is shown as "70年产权" and stored under proyear as "70".
            item.put(from[0], strTmp + "年产权");   
            item.put(from[1], strTmp);   
            data.add(item);   
        }   
        SimpleAdapter simItem = new SimpleAdapter(this, data, R.layout.proyearitem,   
                from, to);  
        proyearList.setAdapter(simItem);
        proyearList.setOnItemClickListener(new  ProyearItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        this.currentCustomer.getNick().length();
        titleText = (TextView) this.findViewById(R.id.txt_top2_title);
        titleText.setText("请选择产权年限");
    }
}
