/*
 * Menu screen where the user picks what kind of post to publish. onCreate sets the title and back
 * button. initCategories then shows the ll_lingqian block only when the customer type is 1 and
 * gives all fourteen category rows one shared click listener. showBusinessAuthDialog builds a
 * yes/no dialog whose buttons are handled by listeners given this activity.
 */
package com.lw.xiaocheng.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;

/**
 * 发帖页面
 */
public class SendMsgUi extends BaseUiAuth {
	
	private TextView titleView;
	private ImageView backButton;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendmsg);
		titleView = (TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("请选择要发布的信息");
        backButton = (ImageView)findViewById(R.id.img_top_back);    
        backButton.setOnClickListener(new SendMsgBackListener(this));
        initCategories();
		
	}

	/**
	 * The customer type must be a numeric string: Integer.parseInt throws NumberFormatException
	 * for anything else, including null, and onCreate does not catch it.
	 */
	private void initCategories() {
		String type = currentCustomer.getType();
		// For any other type, the ll_lingqian block keeps the visibility set in the layout;
		// rl_lingqian still gets the listener either way.
		if (Integer.parseInt(type) == 1) {
			((LinearLayout) this.findViewById(R.id.ll_lingqian))
					.setVisibility(View.VISIBLE);
		}
		SendMsgItemClickListener listener = new SendMsgItemClickListener(this);
		// 自拍
		RelativeLayout rl1 = (RelativeLayout) this
				.findViewById(R.id.rl_blog_zipai);
		RelativeLayout rl2 = (RelativeLayout) this
				.findViewById(R.id.rl_blog_baike);
		RelativeLayout rl3 = (RelativeLayout) this
				.findViewById(R.id.rl_blog_yuer);
		RelativeLayout rl4 = (RelativeLayout) this
				.findViewById(R.id.rl_blog_guanshui);
		RelativeLayout rl5 = (RelativeLayout) this
				.findViewById(R.id.rl_lingqian);
		RelativeLayout rl6 = (RelativeLayout) this
				.findViewById(R.id.rl_zhidemai);
		RelativeLayout rl7 = (RelativeLayout) this
				.findViewById(R.id.rl_dianzan);
		RelativeLayout rl8 = (RelativeLayout) this
				.findViewById(R.id.rl_qiuzhi);
		RelativeLayout rl9 = (RelativeLayout) this
				.findViewById(R.id.rl_zhaopin);
		RelativeLayout rl10 = (RelativeLayout) this
				.findViewById(R.id.rl_chuzu);
		RelativeLayout rl11 = (RelativeLayout) this
				.findViewById(R.id.rl_qiuzu);
		RelativeLayout rl12 = (RelativeLayout) this
				.findViewById(R.id.rl_buy);
		RelativeLayout rl13 = (RelativeLayout) this
				.findViewById(R.id.rl_sell);
		RelativeLayout rl14 = (RelativeLayout) this
				.findViewById(R.id.rl_qiugou);
		rl1.setOnClickListener(listener);
		rl2.setOnClickListener(listener);
		rl3.setOnClickListener(listener);
		rl4.setOnClickListener(listener);
		rl5.setOnClickListener(listener);
		rl6.setOnClickListener(listener);
		rl7.setOnClickListener(listener);
		rl8.setOnClickListener(listener);
		rl9.setOnClickListener(listener);
		rl10.setOnClickListener(listener);
		rl11.setOnClickListener(listener);
		rl12.setOnClickListener(listener);
		rl13.setOnClickListener(listener);
		rl14.setOnClickListener(listener);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
    public void onStart() {
        super.onStart();
	}
	
	//提示商家申请
	final void showBusinessAuthDialog() {
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("商家才可以发布商业活动，是否要申请商业认证？");
        dialog.setPositiveButton("是",new SendMsgMerchantDialogListener(this)); 
        dialog.setNegativeButton("否",new DismissDialogListener2(this));    
        dialog.create().show();	
	}

}
