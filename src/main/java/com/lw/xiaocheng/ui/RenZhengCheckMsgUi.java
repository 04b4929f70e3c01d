/*
 * Shows an application-status message passed in by the caller, with buttons to resubmit or return.
 * The text comes from the "msg" extra of the launching intent and is set once in onCreate.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

public class RenZhengCheckMsgUi extends BaseUiAuth {
	
	private TextView titleText;
	private ImageView backButton;
	
	private Button resubmitButton;
	private Button returnButton;
	
	private TextView messageText; //提示信息
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzhengcheckmsg);
        
        titleText = (TextView) this.findViewById(R.id.txt_top2_title);
        titleText.setText("申请状态");
        backButton = (ImageView) this.findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new RenZhengCheckMsgClickListener(this));
        
        
        
        this.resubmitButton = (Button) this.findViewById(R.id.btn_resubmit);
        // The resubmit and return buttons each get their own listener; this class does nothing
        // more for either.
        this.resubmitButton.setOnClickListener(new RenZhengTypeOpenListener(this));
        
        this.returnButton = (Button) this.findViewById(R.id.btn_rzreturn);
        this.returnButton.setOnClickListener(new RenZhengCheckCloseListener(this));
        
        // The caller must supply extras, since getExtras() returns null when none were added and
        // this line would then throw.
        String msg=this.getIntent().getExtras().getString("msg");
        messageText = (TextView) this.findViewById(R.id.txt_msg);
        messageText.setText(msg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
}
