/*
 * Shows one posted item with its author, pictures and a threaded comment list, and lets the user
 * comment, reply, delete comments and praise the item. Each action is a server request whose
 * answer returns to onResult under the number it was sent with. onCreate builds the views, the
 * three-page emoji panel and its page dots, then requests the item (2008); that answer fills the
 * views and keeps at most ten comments in one flat list. Taps on comment rows reach click, which
 * either sets the reply target (father, grandpa and receiver ids read later by addComment) or
 * opens a delete confirmation. The 2010 and 2096 answers insert into or remove from that same list
 * before the adapter refreshes; requestPending and deleteCommentId are the state passed from the
 * sending side to the result handler.
 */
package com.lw.xiaocheng.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.adapter.BlogCommentAdapter;
import com.lw.xiaocheng.adapter.CommentClickListener;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.list.MyGridView;
import com.lw.xiaocheng.model.BlogCommentList;
import com.lw.xiaocheng.model.BlogInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 模块信息界面
 */
public class ModuleInfoUi extends BaseUiAuth implements CommentClickListener
{
    // 头部视图
    private TextView titleView;

    private ImageView backButton; // 回退按钮

    private ImageView shareButton; // 分享按钮

    // 内容视图
    private RoundImageView userLogo; // 用户头像

    TextView blogTitleView; // 标题

    TextView blogContentView;// 内容

    private TextView nickView; // 用户昵称

    private TextView createTimeView; // 创建时间

    TextView moduleView; // 模块

    private TextView praiseCountView; // 点赞次数

    private TextView commentCountView; // 评论数量

    private Button moreCommentButton; // 查看更多评论按钮

    private RelativeLayout praiseLayout; // 点赞容器布局

    /**
     * Read from the intent in loadBlogInfo and sent again with every add and delete request.
     */
    String infoId; // 信息ID

    /**
     * Null until the 2008 answer succeeds; addComment and deleteComment do nothing while it is
     * null.
     */
    BlogInfo blogInfo = null; // 模块信息

    private MyGridView picGrid; // 图片网格布局

    private String[] picPaths = null; // 图片路径数组

    private ImageGridAdapter picAdapter = null; // 图片适配器

    // 表情视图
    private TextView writeCommentView; // 写评论按钮

    private ListView commentListView; // 评论列表视图

    private BlogCommentAdapter commentAdapter; // 评论适配器

    RelativeLayout smileLayout; // 表情容器布局

    private ViewPager facePager; // 表情

    InputMethodManager inputManager;// 输入法管理器

    EditText commentInput;// 评论输入框

    LinearLayout pointLayout; // 表情底部的点布局

    int pointSize; // 表情底部的点的尺寸

    private ArrayList facePages; // 存放表情视图

    /**
     * Index of the page dot that initPoints enables; it starts at the first page.
     */
    int currentPoint = 0; // 当前选中的表情页

    private ImageView smileButton; // 表情按钮

    private TextView addCommentButton; // 添加评论按钮

    /**
     * 1 while a delete request is in flight: deleteComment sets it and refuses to send while it is
     * not 0, and onResult resets it after 2010 and 2096 answers.
     */
    int requestPending = 0; // 是否正在请求数据

    private View pointView; // 描述表情页的点

    /**
     * Flat list of BlogCommentList in thread order, each top-level comment followed by its
     * replies; findReplyPosition, findInsertPosition, collectChildIds and removeComments all rely
     * on that order.
     */
    private LinkedList comments = new LinkedList(); // 存放评论信息

    private String receiveCustomerId = ""; // 接收者ID

    /**
     * "0" here and in grandpaId means a direct comment on the item; for a reply grandpaId holds
     * the thread's top-level comment id.
     */
    private String fatherId = ""; // 父评论ID

    private String grandpaId = ""; // 祖父评论ID

    int replyType = 0; // 是直接评论还是回复，0表示直接评论，1表示回复

    /**
     * Comma-separated comment ids that the 2096 handler drops from the list on success; it is
     * emptied after every 2096 answer.
     */
    String deleteCommentId = ""; // 删除的评论的ID

    boolean fromPush = false; // 是否来自推送

    /**
     * Each of these listeners is built with a reference to this screen.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ModuleInfoPageChangeListener(
            this);

    private View.OnClickListener clickListener = new ModuleInfoClickListener(this);

    private AdapterView.OnItemClickListener smileItemClickListener = new SmileyItemClickListener2(
            this);


    /**
     * Returns the index where a newly posted comment belongs: the end for a top-level comment,
     * directly after the parent when the parent has no replies yet, otherwise just past the
     * parent's last descendant. Example: list A, B(father A), C(father A), D and a new reply to A:
     * A matches at 0, index 1 also has father A, findInsertPosition returns 2, so the result is 3,
     * placing it before D.
     */
    private int findReplyPosition(int size, String fatherId,
            String grandpaId)
    {
        if (size > 0)
        {
            // Both ids "0" mark a comment on the item itself, so it goes after every existing
            // thread.
            if ("0".equals(fatherId) && "0".equals(grandpaId))
            {
                return size; // 表示添加到列表的最后面
            }
            else
            {
                for (int i = 0; i < size; i++)
                {
                    // The last entry returns the end before its id is checked, so index i + 1
                    // below never runs past the list; a parent in last place also gets the end,
                    // which is right after it.
                    if (i + 1 == size)
                    {
                        return size;
                    }

                    String commentId1 = ((BlogCommentList) comments
                            .get(i)).getCommentid();
                    if (commentId1.equals(fatherId))
                    {
                        String tempFatherId = ((BlogCommentList) comments
                                .get(i + 1)).getFatherId();
                        // The next entry not being a child of this parent means the parent has no
                        // replies yet, so the new one sits directly below it.
                        if (!tempFatherId.equals(fatherId))
                        {
                            return i + 1;
                        }
                        else
                        {
                            // Otherwise step past the parent's existing children and their own
                            // replies.
                            int position = findInsertPosition(i,
                                    fatherId);
                            return position + 1;
                        }
                    }
                }
            }
        }

        // Only an empty list reaches this line, and 0 is its only slot.
        return 0;
    }

    /**
     * 设置回复评论的对象
     * 
     * @param viewId
     *            点击的view
     * 
     * @param touch
     *            是否是touch事件
     */
    void setReplyTarget(int type, int position, int viewId,
            boolean touch)
    {
        // Type 1 targets the comment at position, type 0 the item's author; any other type changes
        // only replyType. The keyboard is raised for a reply only when viewId is the reply text,
        // and for a direct comment only when touch is true.
        this.replyType = type;

        if (1 == type)
        {
            fatherId = ((BlogCommentList) comments
                    .get(position)).getCommentid();
            grandpaId = ((BlogCommentList) comments.get(position))
                    .getGrandpaId();

            receiveCustomerId = ((BlogCommentList) comments
                    .get(position)).getCustomerid();

            // A top-level target has grandpa "0", so replying to it makes both father and grandpa
            // its id; for a deeper target grandpa stays the thread root, e.g. replying to B
            // (father A, grandpa A) gives father B, grandpa A.
            if ("0".equals(grandpaId))
            {
                fatherId = ((BlogCommentList) comments
                        .get(position)).getCommentid();
                grandpaId = fatherId;
            }

            // click passes ll_comment_reply for a row reply, which sets the target but leaves the
            // keyboard closed.
            if (viewId == R.id.tv_reply_comment)
            {
                if (!commentInput.isFocused())
                {
                    commentInput.requestFocus();
                }

                // ADJUST_RESIZE shrinks the window so the input row stays above the keyboard.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 显示软键盘
                if (writeCommentView != null
                        && writeCommentView.getWindowToken() != null)
                {
                    // toggleSoftInput flips the keyboard state; the window-token check asks only
                    // once writeCommentView is attached.
                    inputManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // The hint names whoever is being answered, in the form 回复 nick:.
            String toUser = ((BlogCommentList) comments
                    .get(position)).getNick();
            StringBuffer buf = new StringBuffer();
            buf.append("回复 ").append(toUser).append(":");

            commentInput.setHint(buf.toString());
        }
        else if (type == 0)
        {
            fatherId = "0";
            grandpaId = "0";
            // blogInfo must already be loaded here, since its author becomes the receiver.
            receiveCustomerId = blogInfo.getCustomerid();

            // 代表触摸事件的
            if (touch)
            {
                if (!commentInput.isFocused())
                {
                    commentInput.requestFocus();
                }

                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 显示软键盘
                if (writeCommentView != null
                        && writeCommentView.getWindowToken() != null)
                {
                    inputManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            commentInput.setHint(R.string.txt_addComment_txt);
            // Cursor is placed at the start of the input and made visible.
            commentInput.setSelection(0);
            commentInput.setCursorVisible(true);
        }
    }

    /**
     * 删除评论
     * 
     * @param commentId
     *            当前评论ID
     * 
     * @param cur_fatherId
     *            当前父评论ID
     */
    void deleteComment(String commentId, String cur_fatherId)
    {
        // 请求成功获取到模块信息信息之后，才允许删除评论
        if (blogInfo != null)
        {
            // No second delete is sent while requestPending is set; the 2096 answer clears it.
            if (requestPending == 0)
            {
                HashMap<String, String> postMap = new HashMap<String, String>();
                String server_url = currentCustomer.getSurl();
                String site_id = currentCustomer.getSiteid();

                AesEncryptor enc = new AesEncryptor();
                String params2 = null;

                try
                {
                    // The site id is Base64-encoded, AES-encrypted and hex-encoded; if encryption
                    // throws, the exception is printed and null is sent as site_id.
                    params2 = AesEncryptor
                            .bytesToHex(enc.encrypt(Base64Utils
                                    .encode(site_id)));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                postMap.put("site_id", params2);
                postMap
                        .put("customer_id", currentCustomer.getCid());
                postMap.put("infoid", infoId);
                // These ids go to the server only; the rows the list drops afterwards come from
                // deleteCommentId.
                postMap.put("commentid", commentId); // 当前评论ID
                postMap.put("fatherid", cur_fatherId); // 当前父评论ID

                requestWithParams(2096,
                        "/Blog/deleteCommentById", server_url,
                        postMap);
                // Set after the request is handed off and cleared in the 2096 handler's finally
                // block, whatever the outcome.
                requestPending = 1;
            }
        }
    }

    /**
     * 删除之前判断是否删除的是一级评论
     * 
     * @param cur_commentId
     *            当前评论ID
     * 
     */
    String collectChildIds(String cur_commentId)
    {
        /**
         * 情况分析：1、当前comment是一级评论 2、当前comment是二级评论 3、当前comment是三级评论
         */
        StringBuffer ids = new StringBuffer();
        // Builds a comma-separated id list starting with the given comment. For a top-level
        // comment it appends each following entry whose grandpa id is that comment, stopping at
        // the first one that isn't, so a thread's replies must sit directly after it. Example:
        // list A, B(grandpa A), C(grandpa A), D gives "A,B,C".
        ids.append(cur_commentId);

        int size = comments.size();
        for (int i = 0; i < size; i++)
        {
            String commentId = ((BlogCommentList) comments.get(i))
                    .getCommentid();
            if (commentId.equals(cur_commentId))
            {
                String fatherId = ((BlogCommentList) comments.get(i))
                        .getFatherId();
                String grandpaId = ((BlogCommentList) comments.get(i))
                        .getGrandpaId();

                // Any reply has both ids set, so the result is just its own id.
                if (!fatherId.equals("0") && !grandpaId.equals("0"))
                {
                    // 代表直接删除三级评论
                    return ids.toString();

                }

                // 如果当前点击的是一级评论，则需要查找该一级评论下面的所有二级评论、三级评论ID
                if (fatherId.equals("0") && grandpaId.equals("0"))
                {
                    for (int j = i + 1; j < size; j++)
                    {
                        String temp_grandpaId = ((BlogCommentList) comments
                                .get(j)).getGrandpaId();
                        // The first entry outside the thread ends the scan.
                        if (!temp_grandpaId.equals(cur_commentId))
                        {
                            // 不再继续查找，直接返回
                            return ids.toString();
                        }

                        ids.append(",");
                        ids
                                .append(((BlogCommentList) comments
                                        .get(j)).getCommentid());
                    }
                    // The top-level entry was found and scanned, so the outer loop stops.
                    break;
                }
            }

        }

        // Reached when the id is not in the list or the thread runs to the end of the list.
        return ids.toString();
    }

    /**
     * 添加评论
     * 
     * @param touch
     *            为0时表示直接评论模块信息
     */
    void addComment(int touch, String content)
    {
        // 请求成功获取到模块信息信息之后，才允许添加评论
        if (blogInfo != null)
        {
            // 直接评论时，接收者为模块信息的作者
            if (touch == 0)
            {
                // touch 0 resets the target to a top-level comment on the item, replacing any
                // reply target left by setReplyTarget; any other value sends the stored target.
                this.receiveCustomerId = blogInfo.getCustomerid();
                this.fatherId = "0";
                this.grandpaId = "0";
            }

            // Parameters follow the delete request; the 2010 answer inserts the returned comment
            // and clears requestPending.
            HashMap<String, String> postMap = new HashMap<String, String>();
            String server_url = currentCustomer.getSurl();
            String site_id = currentCustomer.getSiteid();

            AesEncryptor enc = new AesEncryptor();
            String params2 = null;

            try
            {
                params2 = AesEncryptor
                        .bytesToHex(enc.encrypt(Base64Utils
                                .encode(site_id)));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            postMap.put("site_id", params2);
            postMap
                    .put("customer_id", currentCustomer.getCid());
            postMap.put("content", content);
            postMap.put("infoid", infoId);
            postMap.put("fatherid", fatherId);
            postMap.put("grandpaid", grandpaId);
            postMap.put("receivecid", receiveCustomerId);

            // 添加评论
            requestWithParams(2010,
                    "/Blog/addComment", server_url, postMap);

            // 评论之后隐藏软键盘
            if (inputManager.isActive() && getCurrentFocus() != null)
            {
                // The keyboard is hidden as soon as the request is sent, before the answer
                // arrives.
                inputManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }

    }

    /**
     * Asks before deleting; the confirm listener gets this screen with the comment and father ids,
     * the cancel listener only this screen.
     */
    private void confirmDeleteComment(final String cur_commentId,
            final String cur_fatherId)
    {
        AlertDialog.Builder buidler = new AlertDialog.Builder(this); // 先得到构造器
        buidler.setTitle("确定要删除评论么？"); // 设置标题
        buidler.setPositiveButton("确定", new SortOptionClickListener(
                this, cur_commentId, cur_fatherId)); // 确定监听按钮
        buidler.setNegativeButton("取消", new DialogDismissListener(
                this));

        AlertDialog dialog = buidler.create(); // 生成Dialog
        dialog.show();

    }

    /**
     * 查找插入的子评论的位置，是在当前父评论的子评论的最后面
     */
    private int findInsertPosition(int position, String fatherId)
    {
        LogUtils.d("ModuleInfoUi",
                "findCommentPositionToInsert,00000000000,start = "
                        + position);
        // Returns the index of the last descendant below position. The loop takes the last later
        // entry anywhere in the list whose father is the given id, then recurses from it with that
        // entry's id, walking down the latest reply chain; with no child found, position comes
        // back unchanged. Example: A at 0, B and C with father A at 1 and 2, D top-level: the pass
        // ends at 2 with C, the call for C finds nothing and 2 is returned.
        int cur_position = position;

        int size = comments.size();
        String temp_fatherId = fatherId;
        for (int i = position + 1; i < size; i++)
        {
            String temp = ((BlogCommentList) comments.get(i))
                    .getFatherId();
            // The test uses the parameter, not temp_fatherId, so every later child of the same
            // parent is visited and the last one wins.
            if (temp.equals(fatherId))
            {
                position = i;
                temp_fatherId = ((BlogCommentList) comments.get(i))
                        .getCommentid();
                LogUtils
                        .d(
                                "ModuleInfoUi",
                                "findCommentPositionToInsert,00000000000,position = "
                                        + position
                                        + " childrenCommentId"
                                        + temp_fatherId);
            }
        }

        // 表示找到了
        if (cur_position != position)
        {
            position = findInsertPosition(position, temp_fatherId);
        }

        LogUtils.d("ModuleInfoUi", "findCommentPositionToInsert,position="
                + position);
        return position;
    }

    /**
     * 根据所有remove相关的IID移除相关评论
     * 
     * @param ids
     *            所有IDS数组
     * 
     */
    private void removeComments(String ids)
    {
        // Each id removes its first match at or after the index of the previous removal, so the
        // ids must come in list order.
        String[] idsArray = ids.split(",");

        int size = idsArray.length;
        int listSize = 0;
        // Holds the index of the last removal; removing shifts later entries down by one, so a
        // directly following id now sits at that same index. Example: ids A,B on list A,B,C
        // removes A at 0, then finds B at 0.
        int flag = 0;
        for (int i = 0; i < size; i++)
        {
            listSize = comments.size();

            // 从上一次移除的位置开始查找
            for (int k = flag; k < listSize; k++)
            {
                String cur_id = (((BlogCommentList) comments
                        .get(k)).getCommentid());

                // An id not found from flag onward is skipped and the list is left as it was.
                if (idsArray[i].equals(cur_id))
                {
                    flag = k;
                    comments.remove(flag);
                    break;
                }
            }
        }
    }

    /**
     * 是否是非法位置
     * 
     * @param position
     *            位置
     */
    private boolean isInvalidPosition(int position)
    {
        // position must lie inside the list, since get is called with it whenever the list has
        // entries.
        return comments == null || comments.size() <= 0
                || comments.get(position) == null;
    }

    /**
     * 初始化视图
     */
    private void initViews()
    {
        /************** 头部视图 *************/
        titleView = (TextView) findViewById(R.id.txt_top_infotitle);
        titleView.setText("信息");

        backButton = (ImageView) findViewById(R.id.img_top_back);

        shareButton = (ImageView) findViewById(R.id.main_top_share);

        /************** 内容视图 *************/
        userLogo = (RoundImageView) findViewById(R.id.user_logo);

        blogTitleView = (TextView) findViewById(R.id.tv_blogdetail_title);

        blogContentView = (TextView) findViewById(R.id.tv_blogdetail_content);

        nickView = (TextView) findViewById(R.id.tv_blogdetail_nick);

        createTimeView = (TextView) findViewById(R.id.tv_blogdetail_createtime);

        moduleView = (TextView) findViewById(R.id.tv_detailblog_module);

        praiseCountView = (TextView) findViewById(R.id.tv_praise_count);

        picGrid = (MyGridView) findViewById(R.id.gv_detailblog_pics); // 获取图片视图

        writeCommentView = (TextView) findViewById(R.id.tv_write_comment);

        praiseLayout = (RelativeLayout) findViewById(R.id.rl_praise_control);

        commentCountView = (TextView) findViewById(R.id.txt_blogInfoCommentnum);

        moreCommentButton = (Button) findViewById(R.id.btn_detailblog_commentmore);

        // One shared ModuleInfoClickListener receives the clicks of every button wired here.
        backButton.setOnClickListener(clickListener); // 回退按钮

        shareButton.setOnClickListener(clickListener); // 分享按钮

        writeCommentView.setOnClickListener(clickListener); // 写评论按钮

        praiseCountView.setOnClickListener(clickListener); // 点赞量

        praiseLayout.setOnClickListener(clickListener); // 点赞量容器布局

        moreCommentButton.setOnClickListener(clickListener); // 查看更多评论按钮

        /************** 表情视图 ***************/

        smileButton = (ImageView) findViewById(R.id.iv_biaoqing);

        addCommentButton = (TextView) findViewById(R.id.btn_addComment);

        addCommentButton.setOnClickListener(clickListener); // 添加评论按钮

        smileButton.setOnClickListener(clickListener); // 点击表情按钮

        smileLayout = (RelativeLayout) findViewById(R.id.rl_smile_control);

        // setReplyTarget and addComment use commentInput without a null check, so this lookup must
        // run first.
        commentInput = (EditText) findViewById(R.id.etxt_commentCon);

        // 点击评论框重置为writeComment状态
        commentInput.setOnTouchListener(new ModuleInfoTouchListener(
                this));

        // The list receives its adapter only when comments arrive in onResult.
        commentListView = (ListView) findViewById(R.id.lv_detailblog_comment);

    }

    /**
     * 初始化点
     */
    private void initPoints()
    {
        // 遍历所有表情页
        for (int i = 0; i < facePages.size(); i++)
        {
            // 添加图标
            pointView = new View(this);

            // 设置viewpager选择器样式
            pointView
                    .setBackgroundResource(R.drawable.point_selector);

            // 设置viewpager选择器的宽度、高度
            int pointD = DensityUtil.dpToPx(this, 8.0F);
            // Each dot is 8dp square with an 8dp left margin, one dot per emoji page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    pointD, pointD);

            // 点之间的间距
            params.leftMargin = pointD;

            // 设置点的宽度、高度
            pointView.setLayoutParams(params);

            // All dots start disabled; after the loop only the one at currentPoint is enabled to
            // mark the current page.
            pointView.setEnabled(false);

            pointLayout.addView(pointView);
        }

        // 默认选中当前表情页对应的点
        pointLayout.getChildAt(currentPoint).setEnabled(true);

    }

    private void initFacePages()
    {
        pointSize = DensityUtil.dpToPx(this, 24.0F);

        facePager = (ViewPager) findViewById(R.id.viewpager);

        pointLayout = (LinearLayout) findViewById(R.id.ll_points);

        // Three pages are inflated here; initPoints reads this list and pointLayout, so this
        // method must run before it.
        facePages = new ArrayList();

        // 获取Inflater
        LayoutInflater inflater = getLayoutInflater();

        // 将表情infate进去
        facePages.add(inflater.inflate(R.layout.face_gv1, null));
        facePages.add(inflater.inflate(R.layout.face_gv2, null));
        facePages.add(inflater.inflate(R.layout.face_gv3, null));

        String smileNameTag = "smilename";
        String smileImgTag = "smileimg";

        // from and to are parallel: key smilename fills view smilename and key smileimg fills view
        // smileimg in each cell.
        String[] from = { smileNameTag, smileImgTag };
        int[] to = { R.id.smilename, R.id.smileimg };

        // 实例化表情解析器
        SmileyParser parser = new SmileyParser(app);

        /*************************** 第一组表情 *******************************/
        int[] smileIdsGroupOne = parser.smileIdsGroupOne;
        int[] smileIdsGroupTwo = parser.smileIdsGroupTwo;
        int[] smileIdsGroupThree = parser.smileIdsGroupThree;

        String[] smileTextsGroupOne = parser.smileTextsGroupOne;
        String[] smileTextsGroupTwo = parser.smileTextsGroupTwo;
        String[] smileTextsGroupThree = parser.smileTextsGroupThree;

        GridView gvHome1 = (GridView) ((View) facePages.get(0)).findViewById(
                R.id.face_gv1);

        // 生成表情数据
        List<Map<String, Object>> data1 = new ArrayList<Map<String, Object>>();

        // Each cell pairs the i-th text with the i-th image id, so the text array must be at least
        // as long as the id array.
        for (int i = 0; i < smileIdsGroupOne.length; i++)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(smileNameTag, smileTextsGroupOne[i]);

            map.put(smileImgTag, smileIdsGroupOne[i]);

            data1.add(map);
        }

        SimpleAdapter simpleAdapter1 = new SimpleAdapter(this, data1,
                R.layout.smileitem, from, to);

        gvHome1.setAdapter(simpleAdapter1);

        // All three grids share one item click listener.
        gvHome1.setOnItemClickListener(smileItemClickListener);

        /*************************** 第二组表情 *******************************/
        GridView gvHome2 = (GridView) ((View) facePages.get(1)).findViewById(
                R.id.face_gv2);

        // 生成表情数据
        List<Map<String, Object>> data2 = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < smileIdsGroupTwo.length; i++)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(smileNameTag, smileTextsGroupTwo[i]);

            map.put(smileImgTag, smileIdsGroupTwo[i]);

            data2.add(map);
        }

        SimpleAdapter simpleAdapter2 = new SimpleAdapter(this, data2,
                R.layout.smileitem, from, to);

        gvHome2.setAdapter(simpleAdapter2);

        gvHome2.setOnItemClickListener(smileItemClickListener);

        /*************************** 第三组表情 *******************************/
        GridView gvHome3 = (GridView) ((View) facePages.get(2)).findViewById(
                R.id.face_gv3);

        // 生成表情数据
        List<Map<String, Object>> data3 = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < smileIdsGroupThree.length; i++)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(smileNameTag, smileTextsGroupThree[i]);

            map.put(smileImgTag, smileIdsGroupThree[i]);

            data3.add(map);
        }

        SimpleAdapter simpleAdapter3 = new SimpleAdapter(this, data3,
                R.layout.smileitem, from, to);

        gvHome3.setAdapter(simpleAdapter3);

        gvHome3.setOnItemClickListener(smileItemClickListener);

        // ModuleInfoPagerAdapter pages through the three inflated views; changes of page go to
        // pageChangeListener.
        facePager.setAdapter(new ModuleInfoPagerAdapter(this,
                facePages));

        facePager.setOnPageChangeListener(pageChangeListener);

        // 默认显示第0页
        facePager.setCurrentItem(0);
    }

    /**
     * Must run before setReplyTarget, addComment or hideInputPanels, which call inputManager
     * without a null check; onCreate runs it first.
     */
    private void initInputManager()
    {
        inputManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    // 加载Blog信息
    private void loadBlogInfo()
    {
        // 获取传输过来的Intent
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; infoId is kept for the later add and delete
        // requests.
        infoId = bundle.getString("infoId");

        // true means the screen was opened from a push; onKeyDown then opens the main screen
        // instead of just closing.
        fromPush = bundle.getBoolean("push", false);

        HashMap<String, String> postMap = new HashMap<String, String>();
        String server_url = currentCustomer.getSurl();
        String site_id = currentCustomer.getSiteid();

        AesEncryptor enc = new AesEncryptor();
        String params2 = null;

        try
        {
            // Same site id encoding as the other requests: Base64, AES, then hex.
            params2 = AesEncryptor.bytesToHex(enc.encrypt(Base64Utils
                    .encode(site_id)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        postMap.put("site_id", params2);
        postMap.put("id", infoId);

        // The answer returns to onResult as 2008.
        requestWithParams(2008,
                "/Blog/getInfoById", server_url, postMap);
    }

    @Override
    public void onResult(int id, ResponseParser response)
    {
        super.onResult(id, response);
        // Dispatches by request number: 2008 loads the item, 2010 adds a comment, 2096 deletes,
        // 2105 praises. Each case catches its own exceptions, so a bad answer leaves the screen
        // with whatever was set before the failure.
        switch (id)
        {
            // 获取模块信息
            case 2008:
                try
                {
                    String status = response.getStatus();
                    // A status that is not a number throws and skips the rest of the case.
                    Integer statusCode = Integer.parseInt(status);
                    if (statusCode.intValue() == 200)
                    {
                        // Until this succeeds blogInfo is null, which keeps addComment and
                        // deleteComment from sending anything.
                        blogInfo = (BlogInfo) response
                                .getObject("BlogInfo");

                        // 标题不为空才显示标题
                        if (blogInfo.getTitle() != null
                                && !blogInfo.getTitle().equals("")
                                && blogInfo.getTitle().length() > 0)
                        {
                            blogTitleView.setVisibility(View.VISIBLE);
                            blogTitleView.setText(blogInfo.getTitle());
                        }

                        // Empty content leaves the text empty without running the smiley parser.
                        CharSequence content = "";

                        // 内容不为空才显示内容
                        if (blogInfo.getContent().length() > 0)
                        {
                            SmileyParser parser = new SmileyParser(
                                    getContext());
                            content = parser.replaceSmileys(blogInfo
                                    .getContent()); // 解析表情
                        }

                        blogContentView.setText(content);

                        nickView.setText(blogInfo.getNick());

                        praiseCountView.setText(blogInfo.getPraisenum());

                        createTimeView
                                .setText(DateUtils.formatTimestamp(blogInfo
                                        .getModifytime(),
                                        "MM-dd HH:mm:ss"));

                        // Type ids start at 1 while MODULE_NAMES starts at 0, so type "1" shows
                        // the first name.
                        int typePosition = Integer
                                .parseInt(blogInfo.getBlogTypeId()) - 1;
                        moduleView
                                .setText(AppConstants.MODULE_NAMES[typePosition]);

                        commentCountView.setText("("
                                + blogInfo.getCommentcount() + ")");

                        AesEncryptor enc = new AesEncryptor();
                        String imgMd5 = null;

                        // The avatar file name is encoded like the site id; the hex result is
                        // appended to the thumbnail address and hashed as the image cache key.
                        if (!TextUtils.isEmpty(blogInfo
                                .getUserFigure()))
                        {
                            try
                            {
                                imgMd5 = AesEncryptor
                                        .bytesToHex(enc
                                                .encrypt(Base64Utils
                                                        .encode(blogInfo
                                                                .getUserFigure())));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            String url = "http://app.example/zhongxin/index.php?s=Api/Image/getThumb//filename/"
                                    + imgMd5;

                            imageHelper.loadImage(userLogo, url,
                                    R.drawable.face_default, HashUtil
                                            .hash(imgMd5));
                        }
                        else
                        {
                            // With no avatar name the default face is shown.
                            userLogo
                                    .setImageResource(R.drawable.face_default);
                        }

                        String infoPicPaths = blogInfo
                                .getPicpaths();

                        // 如果该条模块信息包含了图片
                        if (infoPicPaths != null
                                && infoPicPaths.length() > 0
                                && !infoPicPaths.equals(""))
                        {
                            // 获取各图片路径
                            picPaths = infoPicPaths.split(",");

                            picGrid.setVisibility(View.VISIBLE);

                            int picCount = picPaths.length;
                            // Three columns are set only for exactly three pictures; other counts
                            // keep the grid's layout setting.
                            if (picCount == 3)
                            {
                                picGrid.setNumColumns(picCount);
                            }

                            // The adapter receives the count and the raw comma-separated string.
                            picAdapter = new ImageGridAdapter(this,
                                    picCount, infoPicPaths);
                            picGrid.setAdapter(picAdapter);
                        }
                        else
                        {
                            // Without pictures the grid is hidden and detached from any adapter.
                            picAdapter = null;
                            picGrid.setVisibility(View.GONE);
                            picGrid.setAdapter(null);
                        }

                        int commentCount = Integer
                                .parseInt(blogInfo
                                        .getCommentcount());

                        // Zero shows the 暂无评论 placeholder; a negative count changes nothing.
                        if (commentCount == 0)
                        {
                            // 显示空数据视图
                            showEmptyView(commentListView, "暂无评论");
                        }
                        else if (commentCount > 0)
                        {
                            // 初始化评论信息
                            ArrayList commentInfoList = response
                                    .getList("BlogCommentList");

                            comments.clear();
                            // At most ten comments are kept. Example: 25 returned keeps the first
                            // 10 and shows the more button; 7 returned keeps all 7 and leaves the
                            // button as it was.
                            if (commentInfoList.size() < 10)
                            {
                                for (Object comment : commentInfoList)
                                {
                                    comments
                                            .addLast((BlogCommentList) comment);
                                }
                            }
                            else
                            {
                                for (int i = 0; i < 10; i++)
                                {
                                    comments
                                            .addLast((BlogCommentList) commentInfoList
                                                    .get(i));
                                    moreCommentButton
                                            .setVisibility(View.VISIBLE);
                                }
                            }

                            // The adapter gets the comments list, the current customer id and this
                            // screen as its click listener; the 2010 and 2096 cases later change
                            // the list and call notifyDataSetChanged.
                            commentAdapter = new BlogCommentAdapter(this,
                                    comments, currentCustomer.getCid(),
                                    this);
                            commentListView.setAdapter(commentAdapter);
                            // Focus goes to whole rows, not to views inside them.
                            commentListView.setItemsCanFocus(false);

                        }
                    }

                    // Status 203 shows the server's message as a toast.
                    if (statusCode.intValue() == 203)
                    {
                        String message = response.getMessage();
                        showToast(message);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // On success this also asks the server to award points, places the returned comment in
            // thread order and raises the shown count by one.
            case 2010: // 发表评论，刷新评论列表
                try
                {
                    String status = response.getStatus();
                    Integer code = Integer.parseInt(status);
                    if (code == 200)
                    {
                        // 发表评论成功，则需要相应增加积分
                        HashMap<String, String> postMap = new HashMap<String, String>();
                        postMap.put("customer_id", currentCustomer
                                .getCid());
                        postMap
                                .put("score",
                                        LookupStrings.scoreType3);
                        postMap
                                .put("toplimit",
                                        AppConstants.SCORE_TOP_LIMITS[3]);
                        postMap
                                .put("type",
                                        AppConstants.SCORE_TASK_KEYS[1]);

                        // The score request has its own number, 1006.
                        requestWithMap(1006,
                                "/Customer/produceScore", postMap);

                        BlogCommentList blogComment = (BlogCommentList) response
                                .getObject("BlogCommentList");

                        // The emoji panel closes after a successful post.
                        smileLayout.setVisibility(View.GONE);
                        if (blogComment != null && comments != null)
                        {
                            int size = comments.size();
                            String fatherId = blogComment
                                    .getFatherId();
                            String grandpaId = blogComment
                                    .getGrandpaId();

                            // The new comment's father and grandpa ids pick its slot, so a reply
                            // lands inside its thread.
                            int position = findReplyPosition(size,
                                    fatherId, grandpaId);
                            LogUtils.d("ModuleInfoUi",
                                    "9999999999999,size = " + size
                                            + " position = "
                                            + position);

                            // 表示添加到列表最后面
                            if (position == size)
                            {
                                comments.addLast(blogComment);
                            }
                            else
                            {
                                comments.add(position, blogComment);
                            }

                            // The adapter is null when the item had no comments at load, so the
                            // first new comment creates and attaches it.
                            if (commentAdapter == null)
                            {
                                commentAdapter = new BlogCommentAdapter(
                                        this, comments,
                                        currentCustomer.getCid(),
                                        this);
                                commentListView
                                        .setAdapter(commentAdapter);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }

                        // 发表评论后清空评论内容
                        commentInput.setText("");

                        // The count is kept as a string: parse, add one, store back, redisplay;
                        // e.g. "4" becomes "(5)".
                        int newCommentCount = Integer.parseInt(blogInfo
                                .getCommentcount()) + 1;

                        blogInfo.setCommentcount(Integer
                                .toString(newCommentCount));
                        commentCountView.setText("("
                                + blogInfo.getCommentcount() + ")");
                    }
                    else
                    {
                        showToast("发布失败");
                    }
                }
                catch (Exception e)
                {
                    showToast("发布操作发生异常");
                    e.printStackTrace();
                }
                finally
                {
                    // Cleared in every outcome so a later delete is not blocked.
                    requestPending = 0;
                }

                LogUtils.d("ModuleInfoUi", "onClick, 提交评论事件返回！");

                break;
            case 2096: // 删除评论，刷新评论列表
                try
                {
                    String status = response.getStatus();
                    Integer code = Integer.parseInt(status);
                    if (code == 200)
                    {
                        if (comments != null && comments.size() > 0)
                        {
                            // The removed rows come from deleteCommentId, not from the ids sent in
                            // the request.
                            removeComments(deleteCommentId);

                            if (commentAdapter == null)
                            {
                                commentAdapter = new BlogCommentAdapter(
                                        this, comments,
                                        currentCustomer.getCid(),
                                        this);
                                commentListView
                                        .setAdapter(commentAdapter);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }

                    }
                    else
                    {
                        showToast("删除失败");
                    }

                }
                catch (Exception e)
                {
                    showToast("删除操作发生异常");
                    e.printStackTrace();
                }
                finally
                {
                    requestPending = 0;
                    // Emptied after every answer, success or failure.
                    deleteCommentId = "";
                }
                break;
            case 2105: // 点赞
                try
                {
                    String status = response.getStatus();
                    Integer statusCode = Integer.parseInt(status); // 点赞成功的状态
                    // On success the message holds the praised item's id; on failure it is the
                    // text shown to the user.
                    String message = response.getMessage(); // 点赞的模块信息ID

                    if (statusCode == 200)
                    {
                        // 点赞量增加1
                        int newPraisedCount = Integer.parseInt(blogInfo
                                .getPraisenum()) + 1;

                        // The count is raised only when the answer names this item.
                        if (blogInfo.getId().equals(message))
                        {
                            // 点赞量加1
                            blogInfo.setPraisenum(Integer
                                    .toString(newPraisedCount));
                            praiseCountView.setText(blogInfo
                                    .getPraisenum());
                        }
                    }
                    else
                    {
                        // 点赞失败提示信息
                        showToast(message);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 显示空数据视图
     * 
     * @param emptyText
     *            空数据提示文本
     */
    public void showEmptyView(ListView listView, String emptyText)
    {
        // Builds a centered 100dp-high text view, adds it to the list's parent and registers it as
        // the list's empty view; it starts GONE and ListView shows it while it has no items. Each
        // call adds another such view.
        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(
                        this, 100.0F)));

        emptyView.setGravity(Gravity.CENTER);

        emptyView.setText(emptyText);

        emptyView.setTextSize(14);

        emptyView.setVisibility(View.GONE);

        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void click(View v)
    {
        LogUtils.d("ModuleInfoUi", "click is received！");
        // Row views carry their list position as an Integer tag, checked before any comment is
        // read.
        int position = (Integer) v.getTag();

        // 判断当前评论列表位置的合法性
        if (isInvalidPosition(position))
        {
            return;
        }

        // 当前评论ID
        String commentId = ((BlogCommentList) comments.get(position))
                .getCommentid();
        // 当前父评论ID
        String cur_fatherId = ((BlogCommentList) comments
                .get(position)).getFatherId();

        int viewId = v.getId();

        // The action is chosen by the tapped view's id; other ids do nothing.
        switch (viewId)
        {
            // A tap on the comment body resets the target to a direct comment on the item without
            // raising the keyboard.
            case R.id.ll_comment_user_content_info: // 评论
                setReplyTarget(0, position, viewId, false);
                break;
            case R.id.ll_comment_reply: // 回复评论
                setReplyTarget(1, position, viewId, false);
                break;
            case R.id.ll_comment_del: // 删除评论
                confirmDeleteComment(commentId, cur_fatherId);
                break;
            // Only the reply text passes touch as true, and it is the only reply path that raises
            // the keyboard.
            case R.id.tv_reply_comment:
                setReplyTarget(1, position, viewId, true);
                break;
            case R.id.iv_commentreply_del:
                confirmDeleteComment(commentId, cur_fatherId);
                break;
        }
    }

    public void hideInputPanels()
    {

        // Closes the emoji panel and the soft keyboard; onPause calls this so neither stays open
        // when the screen leaves the foreground.
        if (smileLayout.getVisibility() == View.VISIBLE)
        {
            smileLayout.setVisibility(View.GONE);
        }

        // 隐藏软键盘
        if (inputManager.isActive() && getCurrentFocus() != null)
        {
            inputManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_info);

        // Order matters: inputManager and the views must exist before use, initFacePages sets
        // facePages and pointLayout for initPoints, and loadBlogInfo comes last so its answer
        // finds every view ready.
        initInputManager();

        initViews();

        initFacePages();

        initPoints();

        loadBlogInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 如果是返回键且表情视图已经打开
        if (keyCode == KeyEvent.KEYCODE_BACK
                && smileLayout.getVisibility() == View.VISIBLE)
        {
            // 关闭表情视图
            smileLayout.setVisibility(View.GONE);

            // Back with the emoji panel open only closes the panel and returns false.
            return false;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Opened from a push, back opens the main screen with uitype 0 and finishes this one;
            // otherwise it just closes.
            if (!fromPush)
            {
                closeSelf();
            }
            else
            {
                Bundle bundle = new Bundle();
                bundle.putInt("uitype", 0);

                openPageAndFinish(MainActivityUi.class, bundle);
            }

            // Returning true consumes the back key.
            return true;
        }

        // Other keys return false without calling the base class.
        return false;
    }

    @Override
    public void onPause()
    {
        // Panels are closed before the base class pauses.
        hideInputPanels();

        super.onPause();
    }

}
