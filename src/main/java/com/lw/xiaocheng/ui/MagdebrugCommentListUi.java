/*
 * Comment screen for one post. While commentList is empty, onStart reads infoId from the launching
 * intent and asks for the first page as type 2076, with an empty startCommentId and pageSize rows.
 * Type 2076 replies add pages. The list widgets and adapter are built on the first 200 reply, and
 * a 202 marks the end. Type 2080 replies answer a posted comment. On success the input box is
 * cleared and sendStatus reset. Then the screen either opens this page again for the post or hands
 * the new comment back to its caller and finishes.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Paged comment list for one 求租 post, plus an input box with a smiley panel for adding a comment.
 */
public class MagdebrugCommentListUi extends BaseUiAuth {

	EditText commentEdit;
	GridView smileGrid;
	/**
	 * Set in onStart from the intent extra. It is also sent back in the result intent and passed
	 * to a reopened page.
	 */
	String infoId;

	private PullToRefreshListView refreshListView;
	CommentListAdapter2 adapter;
	LinkedList commentList = new LinkedList();
	static int pageSize = 10;

	/**评论内容*/
	String commentId;

	/**提交状态：0 未提交*/
	int sendStatus = 0;

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int type, ResponseParser result) {
		super.onResult(type, result);
		switch (type) {
		case 2076:
			try {
				int status = Integer.parseInt(result.getStatus());
				if (status == 200) {
					ArrayList comments = result.getList("MagdebrugCommentList");
					// A null adapter marks the first page. The rows are never cleared, so each
					// later page is appended.
					if (adapter == null) {
						refreshListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
						refreshListView.setPullRefreshEnabled(false);
						refreshListView.setPullLoadEnabled(false);
						// Only scrolling to the bottom loads more; pull gestures are off.
						refreshListView.setScrollLoadEnabled(true);
						adapter = new CommentListAdapter2(this, app);
						refreshListView.getRefreshableView().setAdapter(adapter);
						refreshListView.setOnRefreshListener(new CommentRefreshListener2(this));
					}
					commentList.addAll(comments);
					adapter.refresh();
					refreshListView.onPullUpRefreshComplete();
					refreshListView.setHasMoreData(true);
					refreshListView.onPullDownRefreshComplete();
				} else if (status == 202 && adapter != null) {
					adapter.refresh();
					refreshListView.onPullUpRefreshComplete();
					refreshListView.setHasMoreData(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Reply to posting a comment: the first comment of a post opens a fresh list, any other
		// returns the comment to the caller.
		case 2080:
			try {
				if (Integer.parseInt(result.getStatus()) == 200) {
					showToast("发布成功");
					commentEdit.setText("");
					sendStatus = 0;
					Comment comment = (Comment) result.getObject("Comment");
					// A num of 1 opens this screen again for the same post. Any other value, for
					// example 3, fills the intent below and finishes with RESULT_OK. A non-numeric
					// num throws and goes to the catch.
					if (Integer.parseInt(comment.getNum()) == 1) {
						Bundle args = new Bundle();
						args.putString("infoId", infoId);
						openPage(MagdebrugCommentListUi.class, args);
					} else {
						Intent intent = new Intent();
						// The result carries the poster's id and nick, the new comment's id and
						// time, the post id, and the text held in commentId.
						intent.putExtra("customerid", currentCustomer.getCid());
						intent.putExtra("nick", currentCustomer.getNick());
						intent.putExtra("commentid", comment.getId());
						intent.putExtra("infoid", infoId);
						intent.putExtra("content", commentId);
						intent.putExtra("modifytime", comment.getModifytime());
						setResult(RESULT_OK, intent);
						finish();
					}
				} else {
					// A failed post lets the same text be sent again.
					sendStatus = 0;
					showToast("发布失败");
				}
			} catch (Exception e) {
				sendStatus = 0;
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magdebrugcommentlist);
		Button backButton = (Button) findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new CommentListClickListener(this));

		commentEdit = (EditText) findViewById(R.id.etxt_commentCon);
		smileGrid = (GridView) findViewById(R.id.gv_smileList);
		String[] from = {"smilename", "smileimg"};
		int[] to = {R.id.smilename, R.id.smileimg};
		SmileyParser sp = new SmileyParser(app);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// Texts and images are paired by index, so smileTexts must be at least as long as smileIds
		// or the loop throws.
		for (int i = 0; i < sp.smileIds.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put(from[0], sp.smileTexts[i]);
			item.put(from[1], sp.smileIds[i]);
			data.add(item);
		}
		smileGrid.setAdapter(new SimpleAdapter(this, data, R.layout.smileitem, from, to));
		smileGrid.setOnItemClickListener(new SmileyItemClickListener(this));

		ImageView smileButton = (ImageView) findViewById(R.id.iv_biaoqing);
		smileButton.setOnClickListener(new ToggleVisibilityClickListener(this));
		Button commentButton = (Button) findViewById(R.id.btn_addComment);
		commentButton.setOnClickListener(new CommentSubmitClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		TextView commentTitle = (TextView) findViewById(R.id.txt_top_comment);
		commentTitle.setText("评论");
		if (commentList.size() == 0) {
			// Read only while the list is empty. The launching intent must carry an infoId extra,
			// or getExtras() may be null.
			infoId = getIntent().getExtras().getString("infoId");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("site_id", currentCustomer.getSiteid());
			params.put("id", infoId);
			params.put("startCommentId", "");
			params.put("loadDataNum", Integer.toString(pageSize));
			requestWithParams(2076, "/Magdebrug/getCommentListById", currentCustomer.getSurl(), params);
		}
	}
}
