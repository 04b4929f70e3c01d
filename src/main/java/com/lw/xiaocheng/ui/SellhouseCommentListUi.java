/*
 * Comment list for a sell-house entry, with a comment input bar and a smiley picker. onStart
 * requests the first page (2075) only while the list is empty. Each 200 reply appends rows to the
 * comments list and refreshes the adapter, and a 202 reply records that no more pages remain. A
 * posted-comment reply (2079) either reopens this page for the entry when the server reports num
 * 1, or returns the new comment's fields to the caller. Those fields come back through this
 * class's onActivityResult, which turns them into a row.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.model.SellhouseCommentList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SellhouseCommentListUi extends BaseUiAuth {

	private Button backButton;

	private TextView titleView;

	private ListView listView;

	private ImageView emojiButton;

	private Button sendButton;

	private PullToRefreshListView refreshList;

	EditText commentInput;

	/**
	 * Rows in server order; new pages and returned comments are both appended at the end.
	 */
	LinkedList<SellhouseCommentList> comments = new LinkedList<SellhouseCommentList>();

	SellhouseCommentAdapter commentAdapter;

	private String pendingContent;

	/**
	 * Entry id read from the infoId extra in onStart; reused when this page is reopened after a
	 * post.
	 */
	String infoId;

	GridView emojiGrid;

	int sendStatus = 0;
	/**
	 * Page size sent as loadDataNum, so each list request asks for 10 comments.
	 */
	static int loadCount = 10;
	/**
	 * Sent back as the content extra after a post; nothing in this class assigns it.
	 */
	String commentText;

	@Override
	public void onResult(int aim, ResponseParser response) {
		super.onResult(aim, response);
		switch (aim) {
		case 2075:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				if (status == 200) {
					ArrayList<SellhouseCommentList> clist = response.getList("SellhouseCommentList");
					// Pull-down and pull-up refresh are disabled and scroll-to-end loading is
					// enabled, so later pages come through the listener set below.
					refreshList = (PullToRefreshListView) findViewById(R.id.mPullListView);
					refreshList.setPullRefreshEnabled(false);
					refreshList.setPullLoadEnabled(false);
					refreshList.setScrollLoadEnabled(true);
					for (SellhouseCommentList item : clist) {
						comments.addLast(item);
					}
					// The adapter is created and attached only for the first page; later pages
					// just refresh it.
					if (commentAdapter == null) {
						commentAdapter = new SellhouseCommentAdapter(this, app);
						listView = (ListView) refreshList.getRefreshableView();
						listView.setAdapter(commentAdapter);
					}
					refreshList.setOnRefreshListener(new SellhouseCommentRefreshListener(this));
					commentAdapter.refresh();
					refreshList.onPullUpRefreshComplete();
					// Any 200 reply allows more pages; only a 202 reply turns that off.
					refreshList.setHasMoreData(true);
					refreshList.onRefreshComplete();
				}
				// 202: no more comments to load
				if (status == 202) {
					commentAdapter.refresh();
					refreshList.onPullUpRefreshComplete();
					refreshList.setHasMoreData(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2079:
			try {
				Integer status = Integer.parseInt(response.getStatus());
				if (status == 200) {
					showToast("发布成功");
					// Success clears the input and resets sendStatus to 0 before choosing where to
					// go.
					commentInput.setText("");
					sendStatus = 0;

					Comment comment = (Comment) response.getObject("Comment");
					String id = comment.getId();
					// When num is 1 the page is reopened for the same entry and this instance
					// finishes, so the new page fetches the list from the server.
					if (Integer.parseInt(comment.getNum()) == 1) {
						Bundle extras = new Bundle();
						extras.putString("infoId", infoId);
						openPageAndFinish(SellhouseCommentListUi.class, extras);
					} else {
						String modifytime = comment.getModifytime();
						// Otherwise the author comes from the current customer and modifytime from
						// the reply; the extra keys match the ones read in onActivityResult.
						Intent data = new Intent();
						data.putExtra("customerid", currentCustomer.getCid());
						data.putExtra("nick", currentCustomer.getNick());
						data.putExtra("commentid", id);
						data.putExtra("infoid", infoId);
						data.putExtra("content", commentText);
						data.putExtra("modifytime", modifytime);
						// The caller's onActivityResult with request code 1
						// appends these extras as a row.
						setResult(RESULT_OK, data);
						finish();
					}
				} else {
					// sendStatus also goes back to 0 on a non-200 reply and on an exception.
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

	public void initCommentBar() {
		commentInput = (EditText) findViewById(R.id.etxt_commentCon);
		emojiButton = (ImageView) findViewById(R.id.iv_biaoqing);
		sendButton = (Button) findViewById(R.id.btn_addComment);
		emojiGrid = (GridView) findViewById(R.id.gv_smileList);
		// from and to pair each map key with a view in smileitem: the smiley text goes to
		// smilename and the image id to smileimg.
		String[] from = { "smilename", "smileimg" };
		int[] to = { R.id.smilename, R.id.smileimg };
		SmileyParser smileyParser = new SmileyParser(app);
		int[] smileIds = smileyParser.smileIds;
		String[] smileyTexts = smileyParser.smileTexts;
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		// smileIds and smileTexts are read as parallel arrays, with index i giving one smiley's
		// image and text; the loop length follows smileIds.
		for (int i = 0; i < smileIds.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put(from[0], smileyTexts[i]); 
			listItem.put(from[1], smileIds[i]);
			listItems.add(listItem);
		}
		SimpleAdapter smileAdapter = new SimpleAdapter(this, listItems, R.layout.smileitem, from, to);
		emojiGrid.setAdapter(smileAdapter);
		emojiGrid.setOnItemClickListener(new SellhouseSmileyClickListener(this));
		emojiButton.setOnClickListener(new SellhouseEmojiToggleListener(this));
		sendButton.setOnClickListener(new SellhouseCommentSubmitListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK and non-null data is handled; the extras become a new
		// row appended after the loaded pages.
		if (resultCode == RESULT_OK && requestCode == 1) {
			if (data != null) {
				SellhouseCommentList sellhouseCommentList = new SellhouseCommentList();
				sellhouseCommentList.setCustomerid(data.getStringExtra("customerid"));
				sellhouseCommentList.setNick(data.getStringExtra("nick"));
				sellhouseCommentList.setCommentid(data.getStringExtra("commentid"));
				sellhouseCommentList.setInfoid(data.getStringExtra("infoid"));
				sellhouseCommentList.setContent(data.getStringExtra("content"));
				sellhouseCommentList.setModifytime(data.getStringExtra("modifytime"));
				comments.addLast(sellhouseCommentList);
				commentAdapter.refresh();
				refreshList.onPullUpRefreshComplete();
				// hasMoreData is set true again so scroll loading can continue after the new row.
				refreshList.setHasMoreData(true);
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.sellhousecommentlist);

		backButton = (Button) findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new SellhouseCommentListClickListener(this));

		initCommentBar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top_comment);
		titleView.setText("评论");

		// Skipping the request when rows already exist keeps onStart from loading them again and
		// duplicating them when the screen returns.
		if (comments.size() == 0) {
			// The page expects an infoId extra in its intent.
			Bundle bundle = getIntent().getExtras();
			infoId = bundle.getString("infoId");
			String surl = this.currentCustomer.getSurl();

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("site_id", this.currentCustomer.getSiteid());
			map.put("id", infoId);
			// An empty startCommentId asks for the first page; here the site id is sent as plain
			// text, not encrypted.
			map.put("startCommentId", "");
			map.put("loadDataNum", Integer.toString(loadCount));
			requestWithParams(2075, "/Sellhouse/getCommentListById", surl, map);
		}
	}
}
