/*
 * Lists the comments on one job posting page by page and lets the customer post new ones under
 * them. loadComments asks the server for a page of comments after a given comment id, and onResult
 * under code 2051 appends each page to comments and refreshes the single adapter. A successful
 * post, code 2050, adds the new comment to comments at once and records its id in
 * postedCommentIds, so the same comment is dropped when a later page brings it. sendStatus goes
 * back to 0 on success, failure and exception of a post.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.lw.xiaocheng.model.JobCommentList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JobCommentListUi extends BaseUiAuth {

	/**
	 * Sent as the loadDataNum parameter, as the string 10, with every page request.
	 */
	private static int PAGE_SIZE = 10;
	
	private TextView titleText;
	private Button backButton;
	
	private PullToRefreshListView refreshListView;
	private ListView commentListView;

	private ImageView smileButton;
    private Button addCommentButton;
    EditText commentInput;
    GridView smileGrid;
    JobCommentAdapter commentAdapter;
	LinkedList<JobCommentList> comments = new LinkedList<JobCommentList>();
	String startCommentId;
	String infoId;
	/** Id of the last comment a server page brought; the next page starts after it. */
	String lastPageCommentId = "";
	/** Comments posted here and shown at once; the server's copy is skipped when its page comes. */
	HashSet<String> postedCommentIds = new HashSet<String>();
	int sendStatus = 0;
	
	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		try {
			switch(requestCode) {
				case 2050: {
					Integer status = Integer.valueOf(Integer.parseInt(parser.getStatus()));
					if(status == 200) {
						Comment comment = (Comment)parser.getObject("Comment");
						this.smileGrid.setVisibility(View.GONE);
						
						JobCommentList commentList = new JobCommentList();
						commentList.setCommentid(comment.getId());
						// The content is read from the input box while it still holds the posted
						// text; the box is cleared only after the comment is built, so this order
						// must stay.
						commentList.setContent(this.commentInput.getText().toString());
						commentList.setNick(this.currentCustomer.getNick());
						commentList.setCustomerid(this.currentCustomer.getCid());
						commentList.setInfoid(this.infoId);
						commentList.setModifytime(comment.getModifytime());
						// Recording the id here, before the next page arrives, is what lets the
						// 2051 branch skip the server's copy of this comment.
						this.postedCommentIds.add(commentList.getCommentid());
						this.comments.add(commentList);
						// A post can succeed before any page has loaded, so the adapter may be
						// created here instead of in the page branch.
						if(this.commentAdapter == null) {
							this.commentAdapter = new JobCommentAdapter(this, this.app);
							this.commentListView.setAdapter(this.commentAdapter);
						}
						this.commentAdapter.refresh();
						this.commentInput.setText("");
						this.sendStatus = 0;
						
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						// 隐藏软键盘
						if (imm.isActive() && this.getCurrentFocus() != null) {
							imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
						
						this.showToast("发布成功");
					} else {
						this.sendStatus = 0;
						this.showToast("发布失败");
					}
					break;	
				}
				case 2051: {
					
					Integer status = Integer.valueOf(Integer.parseInt(parser.getStatus()));
					if(status == 200) {
						ArrayList list = parser.getList("JobCommentList");
						// After a page arrives, pull-down and pull-up loading are turned off and
						// loading on scroll is turned on, so later pages come by scrolling.
						this.refreshListView.setPullRefreshEnabled(false);
						this.refreshListView.setPullLoadEnabled(false);
						this.refreshListView.setScrollLoadEnabled(true);
						
						Iterator it = list.iterator();
						while(it.hasNext()) {
							JobCommentList commentList = (JobCommentList)it.next();
							// The cursor moves on for every item, even one skipped as already
							// posted, so the next page starts after the last item the server sent.
							// For example, a page ending with a comment posted here still moves
							// lastPageCommentId to that comment's id.
							this.lastPageCommentId = commentList.getCommentid();
							if (!this.postedCommentIds.contains(this.lastPageCommentId)) {
								comments.add(commentList);
							}
						}
						
						// The adapter is created once and refreshed on every page while comments
						// keeps growing, so the list always shows all pages loaded so far.
						if(this.commentAdapter == null) {
							this.commentAdapter = new JobCommentAdapter(this, this.app);
							this.commentListView.setAdapter(commentAdapter);
						}
						// A new refresh listener, given this activity, is set on every page that
						// arrives.
						this.refreshListView.setOnRefreshListener(new JobCommentListRefreshListener(this));
						
						this.commentAdapter.refresh();
						this.refreshListView.onPullUpRefreshComplete();
						// Any 200 page marks more data as available; only a 202 reply turns it
						// off.
						this.refreshListView.setHasMoreData(true);
						this.refreshListView.onRefreshComplete();
					} else if(status == 202) {
						this.commentAdapter.refresh();
						this.refreshListView.onPullUpRefreshComplete();
						this.refreshListView.setHasMoreData(false);	
						
					}
					break;
				}
			}
		} catch (Exception e) {
			// Only a failed post resets sendStatus; a failed page load just logs.
			if(requestCode == 2050) {
				this.sendStatus = 0;
			}
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jobcommentlist);
		
		backButton = (Button)this.findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new JobCommentListBackListener(this));
		this.initViews();
	}

	public void loadComments(String startCommentId) {
		// infoId is read from the launching intent on every call, and the post branch of onResult
		// also uses it for the new comment.
		infoId = this.getIntent().getExtras().getString("infoId");
		
		String szUrl = this.currentCustomer.getSurl();
		Map params = new HashMap();
		String site_id = this.currentCustomer.getSiteid();
		AesEncryptor aes = new AesEncryptor();
		// the site id is sent Base64-encoded, then AES-encrypted as hex
		String encryptedSiteId = null;
		try {
			encryptedSiteId = AesEncryptor.bytesToHex(aes.encrypt(Base64Utils.encode(site_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", encryptedSiteId);
		params.put("id", infoId);
		// An empty startCommentId, as onStart passes, asks for the first page.
		params.put("startCommentId", startCommentId);
		params.put("loadDataNum", Integer.toString(PAGE_SIZE));
		this.requestWithParams(2051, "/Job/getCommentListById", szUrl, params);
	}
	
	public void initViews() {
		refreshListView = (PullToRefreshListView)this.findViewById(R.id.mPullListView);
		commentListView = (ListView)refreshListView.getRefreshableView();
		commentInput = (EditText)this.findViewById(R.id.etxt_commentCon);
		smileButton = (ImageView)this.findViewById(R.id.iv_biaoqing);
		addCommentButton = (Button)this.findViewById(R.id.btn_addComment);
		smileGrid = (GridView)findViewById(R.id.gv_smileList);
		String[] from = {"smilename","smileimg"};
        int[] to = {R.id.smilename,R.id.smileimg};
        SmileyParser sp = new SmileyParser(app);
        // smileIds and smileTexts are read by the same index, so smileTexts must be at least as
        // long as smileIds; each grid cell shows one text and its image.
        int[] smileImgids = sp.smileIds;
        String[] smileString = sp.smileTexts;
        List<Map<String,Object>> data = new ArrayList<Map<String,Object>>();
        for(int i= 0; i < smileImgids.length; i++) {
            Map<String, Object> item = new HashMap<String,Object>();
            item.put(from[0], smileString[i]);
            item.put(from[1], smileImgids[i]);
            data.add(item);
        }
        // SimpleAdapter binds each key in from to the view at the same position in to: smilename
        // to R.id.smilename and smileimg to R.id.smileimg.
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.smileitem, from, to);
        this.smileGrid.setAdapter(adapter);
        this.smileGrid.setOnItemClickListener(new JobCommentListSmileyClickListener(this));
        smileButton.setOnClickListener(new JobCommentListSmileyToggleListener(this));
        
        //发布招聘评论
        addCommentButton.setOnClickListener(new JobCommentListSubmitListener(this));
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
		this.titleText = (TextView)this.findViewById(R.id.txt_top_comment);
		this.titleText.setText("评论");
		// The first page is requested only while no comments are held, so returning to this
		// screen keeps the comments already shown.
		if(this.comments.isEmpty()) {
			this.loadComments("");
		}
	}
}
