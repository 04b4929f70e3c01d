/*
 * Lets the user write a comment, with a grid of smileys to pick from, and handles the server's
 * reply to posting it. onCreate builds the smiley grid from SmileyParser's parallel arrays and
 * wires the back, smiley and submit listeners. onResult handles result id 2028. On success the
 * reply's Comment decides how the screen exits: the first comment on an item replaces this screen
 * with the comment list, and any later comment returns its details to the caller as an OK result.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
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

public class PersonalCommentUi extends BaseUiAuth {

	private Button backButton;

	// 评论内容提交按钮
	private Button addCommentButton;

	private TextView titleView;

	// 评论内容输入框
	EditText contentEdit;

	/**
	 * infoId and content are package-visible. onResult reads both when a comment succeeds, but
	 * nothing in this class assigns them.
	 */
	String infoId;
	String content;

	// 表情GridView
	private GridView smileGridView;

	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		// Only result id 2028 is handled here; any other id gets just the base class handling.
		case 2028:
			try {
				Integer status = Integer.valueOf(parser.getStatus());
				if (status.intValue() == 200) {
					showToast("发布成功");
					contentEdit.setText("");
					// 获取评论实体
					Comment comment = (Comment) parser.getObject("Comment");
					String id1 = comment.getId();
					// A num of 1 marks the first comment. A value that is not an integer throws
					// NumberFormatException, which the catch only prints; by then the toast has
					// shown and the editor is already cleared.
					int num = Integer.parseInt(comment.getNum());
					if (num == 1) {
						// 第一条评论，跳转到评论列表页面
						Bundle bundle = new Bundle();
						bundle.putString("infoId", infoId);
						openPageAndFinish(
								PersonalCommentListUi.class, bundle);
					} else {
						String modifytime = comment.getModifytime();
						Intent intent = new Intent();
						intent.putExtra("commentid",
								currentCustomer.getCid());
						intent.putExtra("nick",
								currentCustomer.getNick());
						intent.putExtra("commentid", id1);
						intent.putExtra("infoid", infoId);
						// The text comes from the content field, not from the editor, which was
						// cleared above.
						intent.putExtra("content", content);
						intent.putExtra("modifytime", modifytime);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				} else {
					showToast("发布失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalcomment);
		backButton = (Button) this.findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new PersonalCommentActionClickListener(this));

		smileGridView = (GridView) findViewById(R.id.gview_smilelist);
		contentEdit = (EditText) findViewById(R.id.etxt_content);

		String[] from = new String[] { "smilename", "smileimg" };
		int[] to = new int[] { R.id.smilename, R.id.smileimg };
		// 获取表情ID
		SmileyParser smileyParser = new SmileyParser(app);
		int[] smileIds = smileyParser.smileIds;
		String[] smileTexts = smileyParser.smileTexts;
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// smileTexts is indexed by the same i as smileIds, so it must be at least as long. Each
		// map pairs a smiley's text with its drawable id.
		for (int i = 0; i < smileIds.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(from[0], smileTexts[i]);
			map.put(from[1], smileIds[i]);
			data.add(map);
		}
		// SimpleAdapter binds "smilename" to the smilename view. Because the "smileimg" value is
		// an Integer and its target is an ImageView, SimpleAdapter loads that value as an image
		// resource.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, data,
				R.layout.smileitem, from, to);

		smileGridView.setAdapter(simpleAdapter);
		smileGridView.setOnItemClickListener(new SmileyPickerItemClickListener(this));
		addCommentButton = (Button) this.findViewById(R.id.btn_addComment);
		addCommentButton.setOnClickListener(new PersonalCommentSubmitClickListener(this));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("我要评论");

	}
}
