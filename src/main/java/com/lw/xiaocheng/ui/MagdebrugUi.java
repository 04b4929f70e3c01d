/*
 * Form for publishing a rent-wanted listing of the type named by the "rtname" extra. Submission is
 * handled by a click listener; this class handles the result of request 2065. On success it clears
 * the fields, resets sendStatus and opens the list screen, finishing this one. On failure or an
 * exception it only resets sendStatus, adding a toast on failure. The house type is chosen on
 * another screen and returns through onActivityResult.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;

public class MagdebrugUi extends PublishBaseUi
{
	
	private TextView titleView;
	
	private ImageView backView;
	
		
	private TextView rtnameView;


	private TextView htypeShowView;
	
	TextView htypeView;
	
	
	EditText titleEdit;
	
	EditText hareaEdit;
	
	EditText talEdit;
	
	EditText desEdit;
	
	EditText linkmanEdit;
	
	EditText linktelEdit;

	
	private Button submitButton;
	
	
	String rtname;
	
	/**
	 * Reset to 0 on every outcome of request 2065, including a thrown exception.
	 */
	int sendStatus = 0;
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magdebrug);
		
		backView = (ImageView) findViewById(R.id.img_top_back);
        backView.setOnClickListener(new MagdebrugUiUpdateClickListener(this));
        
        rtnameView = (TextView) findViewById(R.id.txt_rtname);
        
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with an "rtname" string; the lookup is not
        // guarded.
        rtname = bundle.getString("rtname");
        rtnameView.setText(rtname);
           

		titleEdit = (EditText) findViewById(R.id.etxt_magTitle);
		hareaEdit = (EditText) findViewById(R.id.etxt_magHarea);
		talEdit = (EditText) findViewById(R.id.etxt_magTal);
		desEdit = (EditText) findViewById(R.id.etxt_magDes);
		linkmanEdit = (EditText) findViewById(R.id.etxt_magLinkman);
		linktelEdit = (EditText) findViewById(R.id.etxt_magLinktel);

		htypeShowView = (TextView) findViewById(R.id.txt_magHtypeShow);
		// htypeView holds the chosen value, while htypeShowView shows it with a label prefix and
		// opens the picker when tapped.
		htypeView = (TextView) findViewById(R.id.txt_magHtype);
		
		htypeShowView.setOnClickListener(new MagdebrugUiHtypeClickListener(this));

		
		submitButton = (Button) findViewById(R.id.btn_addMag);
		
		submitButton.setOnClickListener(new MagdebrugUiSubmitClickListener(this));
		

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

		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("我要求租");
	}
	
	
	@Override
	public void onResult(int action, ResponseParser parser)
	{

		super.onResult(action, parser);

		switch (action)
		{

			case 2065:
				try
				{
					// A status that is not numeric throws here, and the catch below still resets
					// sendStatus.
					Integer status = Integer.parseInt(parser.getStatus());
					if (status.intValue() == 200)
					{
						showToast("发布成功");
						
						// The form fields are emptied before moving on, but the chosen house type
						// and rtname are left as they are.
						titleEdit.setText("");
						hareaEdit.setText("");
						talEdit.setText("");
						desEdit.setText("");
						linkmanEdit.setText("");
						linktelEdit.setText("");
						sendStatus = 0;
						
						Bundle bundle = new Bundle();
						// The list screen is opened with an empty search key, and this form is
						// finished.
						bundle.putString("searchKey", "");
						openPageAndFinish(MagdebrugListUi.class, bundle);
						
					} else
					{
						sendStatus = 0;
						showToast("发布失败");
					}
				} catch (Exception e)
				{
					sendStatus = 0;
					e.printStackTrace();
				}

				break;
		}
		
	}

	
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{  
        super.onActivityResult(requestCode, resultCode, intent);  
          
        // Only request code 1 with RESULT_OK updates the views; a cancelled pick leaves the
        // earlier choice on screen.
        if (resultCode == RESULT_OK && requestCode == 1) 
        { 
        	// A returned htypeShow of X is displayed as "期望户型:X", while the plain htype value goes
        	// into htypeView.
        	String htypeShow ="期望户型:" + intent.getStringExtra("htypeShow");  
        	String htype = intent.getStringExtra("htype");  
                   
            htypeShowView.setText(htypeShow); 
        	htypeView.setText(htype);

        }  
    }  
	
	
	
}
