/*
 * Lists the comments on one item, loads them from the server page by page and shows the user's own
 * new comments at once. onStart requests the first page (request 2027) only while the list is
 * empty. onResult appends each page, skips ids in postedCommentIds and records the last id for the
 * next page. onActivityResult, for request code 1, adds a comment the user just posted and
 * remembers its id. setUpList builds the list view and adapter once, from whichever of these runs
 * first.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.PersonalCommentList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class PersonalCommentListUi extends BaseUiAuth {
  private TextView titleText;
  private Button backButton;
  String infoId;
  /** Id of the last comment a server page brought; the next page starts after it. */
  String lastPageCommentId = "";
  /** Comments posted here and shown at once; the server's copy is skipped when its page comes. */
  HashSet<String> postedCommentIds = new HashSet<String>();
  LinkedList<PersonalCommentList> comments = new LinkedList<PersonalCommentList>();
  private ListView listView;
  private PullToRefreshListView refreshList;
  PersonalCommentAdapter commentAdapter;
  /**
   * Page size, sent as loadDataNum on the first request.
   */
  static int pageSize = 10;
  private TextView commentButton;

  @Override
  public void onResult(int requestId, ResponseParser response)
  {
    super.onResult(requestId, response);
    switch (requestId) {
    case 2027:
      try {
        Integer status = Integer.parseInt(response.getStatus());

        if (status.intValue() == 200) {
          ArrayList clist = response.getList("PersonalCommentList");

          // Makes sure the adapter exists before it is refreshed.
          setUpList();

          for (PersonalCommentList comment : (ArrayList<PersonalCommentList>) clist) {
            // Updated for every item, skipped or not, so paging follows the server's order. A page
            // with ids 5, 6, 7 where 6 was posted here adds 5 and 7 and leaves the last id at 7.
            this.lastPageCommentId = comment.getCommentid();
            if (!this.postedCommentIds.contains(this.lastPageCommentId)) {
              this.comments.addLast(comment);
            }
          }

          this.commentAdapter.refresh();

          this.refreshList.onPullUpRefreshComplete();
          // A 200 page of any size keeps scroll loading on; only status 202 turns it off.
          this.refreshList.setHasMoreData(true);

          this.refreshList.onRefreshComplete();
        } else if (status.intValue() == 202) {
          this.commentAdapter.refresh();

          this.refreshList.onPullUpRefreshComplete();
          this.refreshList.setHasMoreData(false);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed returns add nothing.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
      case 1:
        if (null != data) {
          PersonalCommentList pos = new PersonalCommentList();
          pos.setCustomerid(data.getStringExtra("customerid"));
          pos.setNick(data.getStringExtra("nick"));
          pos.setCommentid(data.getStringExtra("commentid"));
          pos.setInfoid(data.getStringExtra("infoid"));
          pos.setContent(data.getStringExtra("content"));
          pos.setModifytime(data.getStringExtra("modifytime"));

          this.postedCommentIds.add(pos.getCommentid());
          // The new comment goes to the end of what is shown, not into server order.
          this.comments.addLast(pos);
          // The list may not be built yet if no page arrived before the comment was posted.
          setUpList();
          this.commentAdapter.refresh();
          this.refreshList.onPullUpRefreshComplete();
          this.refreshList.setHasMoreData(true);
        }

        break;
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.personalcommentlist);
    this.backButton = ((Button)findViewById(R.id.btn_top2_back));
    this.backButton.setOnClickListener(new PersonalCommentBackListener(this));
    this.commentButton = ((TextView)findViewById(R.id.txt_comment));
    this.commentButton.setOnClickListener(new PersonalCommentClickListener(this));
  }

  /**
   * Returns at once when the adapter already exists, so the list and adapter are built only once.
   * Pull-down and pull-up refresh are off; scroll loading is on and reports to
   * PersonalCommentLoader.
   */
  private void setUpList()
  {
    if (this.commentAdapter != null) {
      return;
    }
    this.refreshList = ((PullToRefreshListView)findViewById(R.id.mPullListView));
    this.refreshList.setPullRefreshEnabled(false);
    this.refreshList.setPullLoadEnabled(false);
    this.refreshList.setScrollLoadEnabled(true);

    this.commentAdapter = new PersonalCommentAdapter(this, this.app);

    this.listView = ((ListView)this.refreshList.getRefreshableView());
    this.listView.setAdapter(this.commentAdapter);

    this.refreshList.setOnRefreshListener(new PersonalCommentLoader(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return true;
  }

  @Override
  public void onStart()
  {
    super.onStart();
    this.titleText = ((TextView)findViewById(R.id.txt_top2_title));
    this.titleText.setText("评论");

    // Only an empty list fetches, so coming back to this screen keeps the comments already loaded.
    if (this.comments.size() == 0) {
      // The intent must carry an "infoId" extra.
      this.infoId = getIntent().getExtras().getString("infoId");
      String surl = this.currentCustomer.getSurl();

      HashMap params = new HashMap();
      String siteId = this.currentCustomer.getSiteid();
      AesEncryptor aes = new AesEncryptor();
      String m = null;
      try {
        siteId = Base64Utils.encode(siteId);
        byte[] byteEncrypt = aes.encrypt(siteId);
        m = AesEncryptor.bytesToHex(byteEncrypt);
      } catch (Exception e) {
        e.printStackTrace();
      }
      params.put("site_id", m);
      params.put("id", this.infoId);
      // An empty start id is sent for this first request.
      params.put("startCommentId", "");
      params.put("loadDataNum", Integer.toString(pageSize));
      requestWithParams(2027, "/Personal/getCommentListById", surl, params);
    }
  }
}

/*
 * 点击楼盘评论，进入楼盘的评论详情，总的来说就是找到评论的列表传递给构造的listView然后展现。主要包含了对评论的构造
 */
