/*
 * Lists phone entries taken from GlobalLists.firstList and keeps their praise counts current.
 * onCreate copies the shared entries into this screen's phones list, attaches a PhoneListAdapter
 * and then calls GlobalLists.clear(). When result 2042 arrives with status 200, the entry whose id
 * equals the response message gets its praise raised by one and the adapter is refreshed. Any
 * other status shows the message as a toast.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.PhoneList;
import com.lw.xiaocheng.util.GlobalLists;

import java.util.ArrayList;

public class SearchPhoneListUi extends BaseUiAuth {
	private TextView titleText;
    private ImageView backButton;
    private ImageView addButton;
    private ListView searchList;
    
    ArrayList phones = new ArrayList();
    PhoneListAdapter phoneAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchphonelist);
        backButton = (ImageView)findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new BackClickListener(this));
        addButton = (ImageView)findViewById(R.id.main_top_add);
        addButton.setOnClickListener(new AddClickListener(this));
        searchList = (ListView)findViewById(R.id.searchList);
        // The copy must happen before GlobalLists.clear() at the end of onCreate, so the screen
        // keeps its rows whatever that call does to the shared list.
        phones.addAll(GlobalLists.firstList);
        phoneAdapter = new PhoneListAdapter(this, app);
        searchList.setAdapter(phoneAdapter);
        
        GlobalLists.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        String s = (new StringBuilder(String.valueOf(currentCustomer.getSitename()))).append("\u7535\u8BDD").toString();
        titleText = (TextView)findViewById(R.id.txt_top_type);
        titleText.setText(s);
    }

    @Override
    public void onResult(int i, ResponseParser responseparser) {
        super.onResult(i, responseparser);
        switch (i) {
        case 2042: 
        	try {
	            // A status that is not a number throws here and lands in the catch, so no count
	            // changes and no toast appears.
	            int j = Integer.parseInt(responseparser.getStatus());
	            String s = responseparser.getMessage();
	            if (j == 200) {
                    int num = phones.size();
                    for (int i1 = 0; i1 < num; i1++) {
                    	PhoneList phone = (PhoneList)phones.get(i1);
                    	// Praise is parsed for every entry visited, not only the match, so a
                    	// non-numeric praise on an earlier entry throws and ends the search; for
                    	// the match, praise "5" is stored back as "6".
                    	int pra = Integer.parseInt(phone.getPraise()) + 1;
                    	String stri = phone.getId();
                    	
                    	if (stri.equals(s)) {
                    		((PhoneList)phones.get(i1)).setPraise(Integer.toString(pra));
                    		// The loop stops at the first id match, so only one entry is
                    		// incremented even if ids repeat.
                    		phoneAdapter.refresh();
                    		break;
                    	}
                    }
	            } else {
	                showToast(s);
	            }
        	} catch(Exception e) {
        		e.printStackTrace();
        	}
            break;
        }
    }
}
