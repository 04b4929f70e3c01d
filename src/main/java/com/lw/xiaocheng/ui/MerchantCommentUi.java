/*
 * Compose page for posting a comment. onCreate fills a grid with smileys from SmileyParser's
 * parallel id and text arrays through a SimpleAdapter, and wires the back, smiley and submit
 * listeners. onResult handles the post reply (task 2018). On status 200 it clears the editor and
 * reads the returned Comment. If num is 1, it opens a new MerchantCommentListUi for infoId and
 * finishes. Otherwise it returns the comment's fields to the caller with RESULT_OK, where
 * MerchantCommentListUi appends them.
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

/**
 * 发表评论
 */
public class MerchantCommentUi extends BaseUiAuth{
    /**
     * content and infoId must hold the posted text and info id by the time the reply arrives,
     * because they are sent back in the result.
     */
    String content;
    String infoId;

    private TextView titleView;
    private Button backButton;
    private GridView smileGrid;
    private Button submitButton;
    EditText contentEdit;

    @Override
    public void onResult(int taskid, ResponseParser result) {
        super.onResult(taskid, result);
        switch (taskid) {
            case 2018:
                try {
                    Integer status = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    if (status == 200) {
                        showToast("发布成功");

                        contentEdit.setText("");
                        Comment comment = (Comment)result.getObject("Comment");
                        String commentId = comment.getId();
                        // A non-numeric num throws after the success toast and the cleared editor.
                        // The exception is caught, so the page stays open and returns no result.
                        int num = Integer.parseInt(comment.getNum());
                        // Example: num "1" opens the list page with infoId and finishes. Num "3"
                        // instead builds the result Intent below.
                        if (num == 1) {
                            Bundle b = new Bundle();
                            b.putString("infoId", infoId);
                            openPageAndFinish(MerchantCommentListUi.class, b);
                        }
                        else {
                            String mTime = comment.getModifytime();
                            Intent intent= new Intent();
                            intent.putExtra("customerid", currentCustomer.getCid());
                            intent.putExtra("nick", currentCustomer.getNick());
                            intent.putExtra("commentid", commentId);
                            intent.putExtra("infoid", infoId);
                            intent.putExtra("content", content);
                            // These extras use the same keys that
                            // MerchantCommentListUi.onActivityResult reads for the new comment.
                            intent.putExtra("modifytime", mTime);

                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        showToast("发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchantcomment);

        backButton = (Button) findViewById(R.id.btn_top2_back);
        backButton.setOnClickListener(new MerchantCommentClickListener(this));
        smileGrid = (GridView)findViewById(R.id.gview_smilelist);
        contentEdit = (EditText)findViewById(R.id.etxt_content);

        // The columns map to the view ids by position. smilename text goes to R.id.smilename and
        // the smileimg resource id to R.id.smileimg.
        String[] csLabelColumns={"smilename", "smileimg"};
        int[] csLabelID={R.id.smilename, R.id.smileimg};

        SmileyParser smileyParser= new SmileyParser(app);
        int[]smileIds = smileyParser.smileIds;
        String[]smileTexts = smileyParser.smileTexts;
        List smileList=new ArrayList();
        // The loop runs over the length of smileIds. smileTexts must be at least that long, or
        // indexing throws.
        for (int i = 0; i < smileIds.length; i++) {
            Map smileItem=new HashMap();
            smileItem.put(csLabelColumns[0], smileTexts[i]);
            smileItem.put(csLabelColumns[1], smileIds[i]);

            smileList.add(smileItem);
        }

        SimpleAdapter sma = new SimpleAdapter(this,smileList,
                R.layout.smileitem,csLabelColumns,csLabelID);
        smileGrid.setAdapter(sma);

        smileGrid.setOnItemClickListener(new MerchantCommentSmileyClickListener(this));
        submitButton = (Button) findViewById(R.id.btn_addComment);
        submitButton.setOnClickListener(new MerchantCommentSubmitClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything keeps the options menu empty.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        titleView=(TextView)findViewById(R.id.txt_top2_title);
        titleView.setText("我要评论");
    }
}
