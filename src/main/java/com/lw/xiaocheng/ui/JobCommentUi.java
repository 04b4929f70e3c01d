/*
 * Lets the customer write a comment on a job posting using an emoticon grid, and handles the
 * server's reply to the post under request code 2050. On success it clears the input and then
 * either opens the comment list for this infoId and closes itself, or hands the new comment's
 * fields back to the calling activity through setResult. The num value of the returned Comment
 * picks between the two. sendStatus is reset to 0 on success, failure and exception.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobCommentUi extends BaseUiAuth {

	private Button backButton;
	private TextView titleText;
	private Button addCommentButton;
	EditText contentInput;
	int sendStatus = 0;
	private GridView smileGrid;
	String infoId;
	String content;
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		try {
			switch(requestCode) {
				case 2050: {
					Integer status = Integer.valueOf(Integer.parseInt(parser.getStatus()));
					if(status == 200) {
						this.showToast("发布成功");
						this.contentInput.setText("");
						sendStatus = 0;
						Comment comment = (Comment)parser.getObject("Comment");
						String commentid = comment.getId();
						// A num of exactly 1 opens JobCommentListUi with infoId and finishes; any
						// other number returns the comment as an activity result. A non-numeric
						// num throws after the success toast and the clearing of the input, and
						// the catch then resets sendStatus.
						if(Integer.parseInt(comment.getNum()) == 1) {
							Bundle bundle = new Bundle();
							bundle.putString("infoId", this.infoId);
							this.openPageAndFinish(JobCommentListUi.class, bundle);
						} else {
							
							String modifytime = comment.getModifytime();
							Intent intent = new Intent();
							intent.putExtra("commentid", this.currentCustomer.getCid());
							intent.putExtra("nick", this.currentCustomer.getNick());
							intent.putExtra("commentid", commentid);
							intent.putExtra("infoid", this.infoId);
							intent.putExtra("content", this.content);
							intent.putExtra("modifytime", modifytime);
							// RESULT_OK carries these extras back to whichever activity started
							// this one for a result, and finish closes this screen.
							this.setResult(RESULT_OK, intent);
							this.finish();
						}
					} else {
						sendStatus = 0;
						this.showToast("发布失败");
					}
					break;	
				}
			}
		} catch (Exception e) {
			if(requestCode == 2050) {
				sendStatus = 0;
			}
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jobcomment);
		backButton = (Button)this.findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new JobCommentUiBackListener(this));
		smileGrid = (GridView)findViewById(R.id.gview_smilelist);
		contentInput = (EditText)findViewById(R.id.etxt_content);
		String[] from = {"smilename","smileimg"};
        int[] to = {R.id.smilename,R.id.smileimg};
        SmileyParser sp = new SmileyParser(app);
        int[] smileImgids = sp.smileIds;
        String[] smileString = sp.smileTexts;
        List<Map<String,Object>> data = new ArrayList<Map<String,Object>>();
        // smileIds and smileTexts are read by the same index, so the text array must be at least
        // as long as the image array.
        for(int i= 0; i < smileImgids.length; i++) {
            Map<String, Object> item = new HashMap<String,Object>();
            item.put(from[0], smileString[i]);
            item.put(from[1], smileImgids[i]);
            data.add(item);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.smileitem, from, to);
        smileGrid.setAdapter(adapter);
        smileGrid.setOnItemClickListener(new JobCommentUiSmileyClickListener(this));
        
        //发布招聘评论
        addCommentButton = (Button)findViewById(R.id.btn_addComment);
        addCommentButton.setOnClickListener(new JobCommentUiSubmitListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		this.titleText = (TextView)this.findViewById(R.id.txt_top_comment);
		this.titleText.setText("我要评论");
	}
}
