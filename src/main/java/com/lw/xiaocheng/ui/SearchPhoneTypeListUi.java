/*
 * Shows a list of phone types that survives activity recreation. A fresh start copies
 * GlobalLists.secondList into types and keeps a copy in the static lastTypes. A start with saved
 * state refills types from that copy instead, because onCreate clears the shared lists at its end.
 * It also reads the searchcon extra, sends item clicks to TypeItemClickListener and titles the
 * screen with the site name plus a fixed suffix.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.util.GlobalLists;

import java.util.ArrayList;

public class SearchPhoneTypeListUi extends BaseUiAuth {
	private TextView titleText;
    private ImageView backButton;
    private ImageView addButton;
    private ListView searchList;
    
    ArrayList types = new ArrayList();
    TypeListAdapter typeAdapter;
    String searchContent;
    /**
     * Static, so the copy outlives any single instance of this screen; each fresh start replaces
     * it.
     */
    private static ArrayList lastTypes = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchphonetypelist);
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new BackClickListener2(this));
        addButton = (ImageView)findViewById(R.id.main_top_add);
        addButton.setOnClickListener(new AddClickListener2(this));
        searchList = (ListView)findViewById(R.id.searchList);
        if (savedInstanceState == null) {
            types.addAll(GlobalLists.secondList);
            // A separate list object, so later changes to types do not alter the copy.
            lastTypes = new ArrayList(types);
        } else {
            types.addAll(lastTypes);
        }
        Bundle bundle = getIntent().getExtras();
        searchContent = bundle.getString("searchcon");
        typeAdapter = new TypeListAdapter(this, app);
        searchList.setAdapter(typeAdapter);
        searchList.setOnItemClickListener(new TypeItemClickListener(this));
        
        // After this a recreated screen copies its types from lastTypes instead.
        GlobalLists.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ad_ui, menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        String s = (new StringBuilder(String.valueOf(currentCustomer.getSitename()))).append("\u7535\u8BDD").toString();
        titleText = (TextView)findViewById(R.id.txt_top_type);
        titleText.setText(s);
    }
}
