/*
 * Shows a fixed confirmation screen titled 申请完毕, with a back arrow and a return button that each
 * get their own listener; it reads nothing from its intent.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class RenZhengSubmitMsgUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	
	private Button returnButton;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzhengsubmitmsg);
        
        titleText = (TextView) this.findViewById(R.id.txt_top2_title);
        titleText.setText("申请完毕");
        backButton = (ImageView) this.findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new RenZhengSubmitMsgClickListener(this));
        
        this.returnButton = (Button) this.findViewById(R.id.btn_rzreturn);
        this.returnButton.setOnClickListener(new RenZhengSubmitMsgConfirmListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu is empty.
        return true;
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
}
