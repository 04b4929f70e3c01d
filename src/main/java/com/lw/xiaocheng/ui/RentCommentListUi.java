/*
 * Shows the comments for one rental item and lets the user post a new one. onStart asks for the
 * first page with request 2077 only while the in-memory list is empty. Each 200 response appends
 * its RentCommentList items to comments and refreshes an adapter that is created on first use. A
 * posted comment comes back as response 2081; depending on the Comment's num, the screen either
 * opens a new instance of itself or returns the comment as extras and finishes. onActivityResult
 * rebuilds a RentCommentList from those same extras and appends it.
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
import com.lw.xiaocheng.model.RentCommentList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RentCommentListUi extends BaseUiAuth{
	
	private TextView commentTitle;
	private Button backButton;
	private Button commentButton;
	
	EditText commentEdit;
	private ImageView smileButton;
	GridView smileGrid;
	String infoId;
	
	private PullToRefreshListView refreshListView;
	private ListView commentListView;
	RentCommentAdapter commentAdapter;
	/**
	 * Comments in load order. Pages and newly posted comments are added at the end, and nothing
	 * here removes them.
	 */
	LinkedList comments = new LinkedList();
	int sendStatus = 0;
	/**
	 * Number of comments asked for per page, sent as loadDataNum.
	 */
	static int pageSize = 10;
	/**
	 * Sent back as the content extra after a post; this class never assigns it.
	 */
	String commentText;
	private String commentContent;
	
	@Override
    public void onResult(int path, ResponseParser result) {
		super.onResult(path, result);
		
		switch(path){
		case 2077:
			Integer statusTmp0;
			try {
				statusTmp0 = Integer.parseInt(result.getStatus());
				if (statusTmp0 == 200) {
					ArrayList commentListTmp = result.getList("RentCommentList");
					// The list view is looked up and configured on every 200 response, not once in
					// onCreate.
					this.refreshListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
					// Pull-down and pull-up gestures are off, and only loading on scroll is left
					// on, with RentCommentLoadListener as the refresh listener.
					this.refreshListView.setPullRefreshEnabled(false);
					this.refreshListView.setPullLoadEnabled(false);
					this.refreshListView.setScrollLoadEnabled(true);
					Iterator it = commentListTmp.iterator();
					
					while(it.hasNext()) {
						RentCommentList comment = (RentCommentList)it.next();
						this.comments.addLast(comment);
					}
					
					// The adapter is created for the first page only and reused, so later pages
					// just refresh it.
					if (commentAdapter == null) {
						commentAdapter = new RentCommentAdapter(this,app);
						commentListView = refreshListView.getRefreshableView();                  
						commentListView.setAdapter(commentAdapter);
					}
					
					refreshListView.setOnRefreshListener(new RentCommentLoadListener(this));
					
					commentAdapter.refresh();
				    refreshListView.onPullUpRefreshComplete();
				    // Another page may follow, so scroll loading stays enabled.
				    refreshListView.setHasMoreData(true);
				    refreshListView.onPullDownRefreshComplete();
					
				} else if(statusTmp0.intValue() == 202) {
				    commentAdapter.refresh();
				    refreshListView.onPullUpRefreshComplete();
				    refreshListView.setHasMoreData(false);
				    
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case 2081:
			try {
				Integer commentstatus = Integer.valueOf(Integer.parseInt(result.getStatus()));
				if(commentstatus.intValue() == 200) {
					showToast("发布成功");
					this.commentEdit.setText("");
					// sendStatus returns to 0 on every outcome of a post: success, failure or
					// exception.
					sendStatus = 0;
					Comment comment = (Comment)result.getObject("Comment");
					String commentId = comment.getId();
					// num is parsed as an int. A value of 1 takes the branch below, and anything
					// else returns the comment to the caller. A non-numeric num throws into the
					// catch.
					int infoType = Integer.parseInt(comment.getNum());
					
					if(infoType == 1) {
						//首次发布评论
						Bundle args = new Bundle();
						args.putString("infoId", this.infoId);
						openPage(RentCommentListUi.class, args);
					} else {
						String modifytime = comment.getModifytime();
						// These extras use the same keys that onActivityResult reads for request
						// 1, so an instance of this screen waiting for a result can rebuild the
						// comment.
						Intent intent = new Intent();
						intent.putExtra("customerid", this.currentCustomer.getCid());
						intent.putExtra("nick", this.currentCustomer.getNick());
						intent.putExtra("commentid", commentId);
						intent.putExtra("infoid", infoId);
						intent.putExtra("content", commentText);
						intent.putExtra("modifytime", modifytime);
						setResult(RESULT_OK,intent);	

						this.finish();
					}
				} else {
					sendStatus = 0;
					showToast("发布失败");
				}
    		}catch (Exception e) {
    			sendStatus = 0;
    			e.printStackTrace();
    		}
			break;
		}
	}
	
	
    /**
     * Only wires the comment box, the smiley grid and the send and smiley
     * buttons.
     */
    public void initCommentBar() {
    	this.commentEdit = (EditText) this.findViewById(R.id.etxt_commentCon);
    	this.smileButton = (ImageView) this.findViewById(R.id.iv_biaoqing);
    	this.commentButton = (Button) this.findViewById(R.id.btn_addComment);
    	this.smileGrid = (GridView) this.findViewById(R.id.gv_smileList);
    	
    	String[] from = {"smilename","smileimg"};
        int[] to = {R.id.smilename, R.id.smileimg};
        SmileyParser sp = new SmileyParser(app);
		// smileIds and smileTexts are parallel arrays read at the same index. The loop runs over
		// smileIds, so smileTexts must be at least that long.
		int[] smilelist = sp.smileIds;
		String [] smiletext = sp.smileTexts;
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>(); 
		for(int i = 0;i < smilelist.length ; i++){  
		    Map<String,Object> item = new HashMap<String, Object>();  
		    item.put(from[0], smiletext[i]);
		    item.put(from[1], smilelist[i]);
		    data.add(item);  
		}
		SimpleAdapter simItem = new SimpleAdapter(this, data, R.layout.smileitem,   
                from, to); 
		this.smileGrid.setAdapter(simItem);
		this.smileGrid.setOnItemClickListener(new SmileyItemClickListener3(this));
    	
    	this.smileButton.setOnClickListener(new EmojiPanelToggleListener(this));
    	this.commentButton.setOnClickListener(new CommentSubmitListener2(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK) {		
			//处理发表信息返回
			if (requestCode == 1) {
				// The comment is rebuilt from the extras set when a post finishes, then shown at
				// the end of the list with scroll loading kept on.
				if (data != null) {
					
					RentCommentList commentTmp = new RentCommentList();
					commentTmp.setCustomerid(data.getStringExtra("customerid"));
					commentTmp.setNick(data.getStringExtra("nick"));
					commentTmp.setCommentid(data.getStringExtra("commentid"));
					commentTmp.setInfoid(data.getStringExtra("infoid"));
					commentTmp.setContent(data.getStringExtra("content"));
					commentTmp.setModifytime(data.getStringExtra("modifytime"));
					this.comments.addLast(commentTmp);
					commentAdapter.refresh();
				    refreshListView.onPullUpRefreshComplete();
				    refreshListView.setHasMoreData(true);
					
				} 			
			}	
		}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rentcommentlist);
        this.backButton = (Button) this.findViewById(R.id.btn_top2_back);
        this.backButton.setOnClickListener(new RentCommentClickListener(this));
        
        this.initCommentBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the ad_ui menu resource.
        getMenuInflater().inflate(R.menu.ad_ui, menu);
        return true;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        this.commentTitle = (TextView) this.findViewById(R.id.txt_top_comment);
        this.commentTitle.setText("评论");
        
        // Fetching happens only when no comments are held, so returning to a screen that already
        // has comments does not reload them. infoId is also read here, before any post needs it.
        if(this.comments.size() == 0) {
	        Bundle extras = this.getIntent().getExtras();
	        this.infoId = extras.getString("infoId");
	        String surl = this.currentCustomer.getSurl();
	        Map<String, String> params = new HashMap<String, String>();
			params.put("site_id", this.currentCustomer.getSiteid());
			params.put("id", this.infoId);
			// An empty startCommentId asks for the first page.
			params.put("startCommentId", "");
			params.put("loadDataNum", Integer.toString(pageSize));
			this.requestWithParams(2077, "/Rent/getCommentListById", surl, params);
        }
        
        
    }
    
}
