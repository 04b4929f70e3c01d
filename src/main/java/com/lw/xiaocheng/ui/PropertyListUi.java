/*
 * Shows a list of property choices read from the property_list string array, with a back button
 * and a per-item click listener. Each entry becomes one row whose two text views, under the keys
 * propertyShow and property, both receive the same string. The title is set in onStart rather than
 * onCreate, so it is applied each time the screen starts.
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

public class PropertyListUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	private ListView propertyList;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propertylist);
        backButton = (ImageView) this.findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new PropertyListClickListener(this));
        
        propertyList = (ListView)findViewById(R.id.propertylist);

        // The from keys and to view ids are matched by position, so the two arrays must stay the
        // same length and order.
        String[] from = {"propertyShow","property"};  
        int[] to = {R.id.txt_propertyShow,R.id.txt_property};  
        List<Map<String, String>> data = new ArrayList<Map<String, String>>(); 
        String[] prolist = app.getResources().getStringArray(R.array.property_list);
        for (String strTmp : prolist) {   
            Map<String, String> item = new HashMap<String, String>();   
            item.put(from[0], strTmp);   
            item.put(from[1], strTmp);   
            data.add(item);   
        }   
        SimpleAdapter simItem = new SimpleAdapter(this, data, R.layout.propertyitem,   
                from, to);  
        propertyList.setAdapter(simItem);
        propertyList.setOnItemClickListener(new  PropertyItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated leaves the options menu empty.
        return true;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        this.currentCustomer.getNick().length();
        titleText = (TextView) this.findViewById(R.id.txt_top2_title);
        titleText.setText("请选择产权");
    }
}
