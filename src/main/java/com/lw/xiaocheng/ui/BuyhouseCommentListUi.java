/*
 * Shows the comments on one buy-house info item and posts new ones. While comments is still empty,
 * onStart requests the first page as request 2074. Each 200 reply appends its items in order to
 * comments and refreshes a CommentListAdapter inside a PullToRefreshListView that only loads by
 * scrolling. A 2078 reply to a new post either reopens this screen, when the returned count is 1,
 * or finishes with the new comment packed into a RESULT_OK intent. onActivityResult turns such an
 * intent, under request code 1, back into a BuyhouseCommentList entry at the end of the list.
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
import com.lw.xiaocheng.model.BuyhouseCommentList;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BuyhouseCommentListUi extends BaseUiAuth{

	private TextView titleView;
	EditText commentEditText;
	private Button backButton;
	private PullToRefreshListView refreshListView;
	private Button addCommentButton;
	private ListView commentListView;
	GridView smileList;
	private ImageView smileButton;
	String infoId;
	String commentHint;
	String commentText;
	
	CommentListAdapter commentAdapter;
	/**
	 * Only ever appended to with addLast, here and in onActivityResult, so entries stay in the
	 * order received.
	 */
	LinkedList<Object> comments = new LinkedList<Object>();//顺序排
	/**
	 * Every outcome of the 2078 response, success, failure or exception, resets this to 0.
	 */
	int sendStatus=0;
	/**
	 * Sent as loadDataNum, so each page asks for up to 10 comments.
	 */
	static int pageSize = 10;
	
	
	@Override
	public void onResult(int requestCode, ResponseParser resp) {
		super.onResult(requestCode, resp);
		switch (requestCode) {
		case 2078:
			try {
				Integer status = Integer.parseInt(resp.getStatus());
				if (status == 200) {
					showToast("发布成功");
					commentEditText.setText("");
					sendStatus = 0;
					Comment comment = (Comment)resp.getObject("Comment");
					String id = comment.getId();
					// getNum is parsed as the comment count; a non-numeric value throws, and the
					// catch below only resets sendStatus.
					int commentCount = Integer.parseInt(comment.getNum());
					//如果是第一条评论，刷新重新请求数据
					if (commentCount == 1) {
						Bundle bundle = new Bundle();
						bundle.putString("infoId", infoId);
		                openPageAndFinish(BuyhouseCommentListUi.class, bundle);
					} else {
						//不刷新，将对应的评论列表项刷新
						String modifytime = comment.getModifytime();
						// The content extra comes from the commentText field, not the edit box,
						// which was already cleared above. These keys are the ones
						// onActivityResult reads back.
						Intent intent = new Intent();
						intent.putExtra("customerid", currentCustomer.getCid());
						intent.putExtra("nick", currentCustomer.getNick());
						intent.putExtra("commentid", id);
						intent.putExtra("infoid", infoId);
						intent.putExtra("content", commentText);
						intent.putExtra("modifytime", modifytime);
						setResult(RESULT_OK, intent);
						finish();
					}
					
				} else {
					sendStatus = 0;
					showToast("发布失败");
				}
			} catch (Exception e) {
				sendStatus = 0;
				e.printStackTrace();
			}
			break;

		case 2074:
			try {
				Integer status = Integer.parseInt(resp.getStatus());
				if (status == 200) {
					//1.获取浏览列表
                    ArrayList<Object> infos = resp.getList("BuyhouseCommentList");
                    //初始化refreshListView状态
                    //加载更多控件
                    refreshListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
                    refreshListView.setPullRefreshEnabled(false);
                    refreshListView.setPullLoadEnabled(false);
                    refreshListView.setScrollLoadEnabled(true);
                    //下面为动态添加数据到comments
                    //顺序添加到comments
                    for(Object info : infos){
                    	// Each element is cast to BuyhouseCommentList; any other type throws
                    	// ClassCastException, which lands in the catch and stops the update
                    	// partway.
                    	comments.addLast((BuyhouseCommentList)info);
                    }
                    //2.填充评论列表
                    if (commentAdapter == null) {
                        commentAdapter = new CommentListAdapter(this,app);
                        commentListView = (ListView)refreshListView.getRefreshableView();
                        commentListView.setAdapter(commentAdapter);
                    }
                    //3.设置事件监听
                    //设置监听器
                    refreshListView.setOnRefreshListener(new CommentRefreshListener(this));
                    //刷新
                    commentAdapter.refresh();
                    refreshListView.onPullUpRefreshComplete();
                    
                    // After a 200 reply the list is marked as having more data, so scrolling to
                    // the end can request the next page.
                    refreshListView.setHasMoreData(true);
                    refreshListView.onRefreshComplete();
				} else if (status == 202) {
					//没有更多数据
					commentAdapter.refresh();
                    refreshListView.onPullUpRefreshComplete();
                    // Status 202 turns off further loading by marking the list as having no more
                    // data.
                    refreshListView.setHasMoreData(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Uses a single GridView fed from smileIds and smileTexts; smileTexts must be at least as long
	 * as smileIds.
	 */
	public void initCommentBar(){
		commentEditText = (EditText) findViewById(R.id.etxt_commentCon);
		
		smileButton = (ImageView) findViewById(R.id.iv_biaoqing);
		addCommentButton = (Button) findViewById(R.id.btn_addComment);
		smileList = (GridView)this.findViewById(R.id.gv_smileList);

		String[] from = {"smilename","smileimg"};
		int[] to = {R.id.smilename,R.id.smileimg};
		
		SmileyParser sp = new SmileyParser(app);
        int[] sgid = sp.smileIds;
        String[] sgtext=sp.smileTexts;
			
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < sgid.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put(from[0],sgtext[i]);
			listItem.put(from[1], sgid[i]);
			listItems.add(listItem);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, listItems, R.layout.smileitem, from, to);
		smileList.setAdapter(simpleAdapter);// 配置适配器
		smileList.setOnItemClickListener(new SmileyItemListener(this));
		//创建控制板
		smileButton.setOnClickListener(new CommentPanelToggleListener(this));
		addCommentButton.setOnClickListener(new CommentSubmitListener(this));
	}
	//评论添加成功以后更新listView
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 1 and a non-null intent; any other combination
        // is ignored.
        switch(resultCode){
	        case RESULT_OK:{
	        	switch(requestCode){
	        		case 1:{
	        			//发布成功后更新列表状态
	        			if(data!=null){
	        				// Rebuilds a list entry from the same extras the 2078 success branch
	        				// puts into its result intent.
	        				BuyhouseCommentList comment = new BuyhouseCommentList();
		        			comment.setCustomerid(data.getStringExtra("customerid"));
		        			comment.setNick(data.getStringExtra("nick"));
		        			comment.setCommentid(data.getStringExtra("commentid"));
		        			comment.setInfoid(data.getStringExtra("infoid"));
		        			comment.setContent(data.getStringExtra("content"));
		        			comment.setModifytime(data.getStringExtra("modifytime"));
		        			comments.addLast(comment);
		                    commentAdapter.refresh();
		                    refreshListView.onPullUpRefreshComplete();
	                        refreshListView.setHasMoreData(true);
	        			}
	        		}
	        	}
	        }
        }
    }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyhousecommentlist);
		
		backButton = (Button) findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new BuyhouseCommentBackListener(this));
		
		
		initCommentBar();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		titleView = (TextView) findViewById(R.id.txt_top_comment);
		titleView.setText("评论");
		// The empty check keeps a restart, such as returning from a child screen, from fetching
		// and appending the first page again.
		if(comments.size()==0){
			Bundle bundle = this.getIntent().getExtras();
			infoId = bundle.getString("infoId");
			String surl = currentCustomer.getSurl();
			HashMap<String,String> params = new HashMap<String, String>();
	        params.put("site_id", currentCustomer.getSiteid());
	        params.put("id", infoId);
	        // An empty startCommentId asks for the first page.
	        params.put("startCommentId", "");
	        params.put("loadDataNum", Integer.toString(pageSize));
			requestWithParams(2074, "/Buyhouse/getCommentListById", surl, params);
		}
	}

}
