/*
 * Feedback form. onCreate binds the title and back button, reads the parent extra, then maps the
 * initially checked radio button to a type label and attaches type-change and submit listeners
 * that receive this activity. The submit result arrives as key 1007. Status 200 thanks the user
 * and closes the screen; any other status shows a failure toast.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;

public class FeedbackUi extends BaseUiAuth {
	    private TextView titleText;
	    private ImageView backImage;
	    private RadioGroup typeGroup;
	    RadioButton funcRadio;
	    RadioButton uiRadio;
	    RadioButton exceptionRadio;
	    RadioButton otherRadio;
	    EditText descEdit;
	    EditText linkEdit;
	    private Button submitButton;
	    /**
	     * Null means no type is chosen; it is set in bindViews from the checked radio button.
	     */
	    String feedbackType=null;
	    String parentId=null;
	    
	    private void loadParentExtra(){
	    	Bundle bundle2=this.getIntent().getExtras();
	    	parentId=bundle2.getString("parent");//获取parent值
	    }
	    
	    private void bindViews(){
	    	typeGroup=(RadioGroup)findViewById(R.id.radioGroup);
	    	funcRadio=(RadioButton)findViewById(R.id.radio0);
	    	uiRadio=(RadioButton)findViewById(R.id.radio1);
	    	exceptionRadio=(RadioButton)findViewById(R.id.radio2);
	    	otherRadio=(RadioButton)findViewById(R.id.radio3);
	    	// The checked id is compared with each button's id in turn. With nothing checked,
	    	// getCheckedRadioButtonId returns -1, which matches no button, so the type stays null.
	    	int selehangyeId=typeGroup.getCheckedRadioButtonId();
			if(selehangyeId==funcRadio.getId()){
				feedbackType="功能优化";
			}else if(selehangyeId==uiRadio.getId()){
				feedbackType="界面优化";
			}else if(selehangyeId==exceptionRadio.getId()){
				feedbackType="发生异常";
			}else if(selehangyeId==otherRadio.getId()){
				feedbackType="其他";
			}else{
				feedbackType=null;
			}
	    	// The listener is attached after the initial type is computed, so the initial mapping
	    	// is not affected by it.
	    	typeGroup.setOnCheckedChangeListener(new FeedbackTypeChangeListener(this));
	    	descEdit=(EditText)findViewById(R.id.etxt_feedbackDes);
	    	linkEdit=(EditText)findViewById(R.id.etxt_linkway);
	    	submitButton=(Button)findViewById(R.id.btn_submit);
	    	submitButton.setOnClickListener(new FeedbackSubmitClick(this));
	    }
	    
	    @Override
		public void onResult(int key,ResponseParser data)
		{
			super.onResult(key, data);
			switch(key)
			{
			  case 1007:
				try
				{
					// A status that cannot be parsed is only logged; no toast is shown and the
					// screen stays open.
					Integer status=Integer.valueOf(Integer.parseInt(data.getStatus()));
					if(status==200){
					   showToast("感谢您的反馈，稍后我们会跟您联系！");
					   closeSelf();
					}else{
					   showToast("提交失败！");
					}
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}
			  break;
			  default:
				  break;
			}
		}
	    
		@Override
		public void onCreate(Bundle savedInstanceState){
			  super.onCreate(savedInstanceState);
		      setContentView(R.layout.feedback);
		      this.titleText=(TextView)findViewById(R.id.txt_top2_title);
			  this.titleText.setText("新建反馈");
		      this.backImage=(ImageView)findViewById(R.id.img_top_back);
		      backImage.setOnClickListener(new FeedbackBackClick(this));
		      // The parent extra is read before the views and listeners are bound.
		      loadParentExtra();
		      bindViews();
		      
		     
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			return true;
		}
	
	
	@Override
	  public void onStart(){
		  super.onStart();
	}
}
