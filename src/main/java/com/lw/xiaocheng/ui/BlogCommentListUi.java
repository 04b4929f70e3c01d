/*
 * Shows one blog post's comments, lets the user comment on the post, reply to a comment or delete
 * one, and offers a paged smiley picker. onCreate builds the views, the three smiley pages and
 * their indicator points; every onStart requests the post with request code 2008, and onResult
 * fills commentList and the adapter. Taps from the adapter arrive in click(), which either sets
 * the reply target fields (commentType, fatherId, grandpaId, receiveCustomerId) through
 * setReplyTarget or opens the delete dialog. addComment sends those fields, and onResult inserts
 * the new comment with findInsertPosition. The list is kept grouped: each top-level comment
 * (father and grandpa "0") is followed by its replies, whose grandpaId is that top-level comment's
 * id.
 */
package com.lw.xiaocheng.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.lw.xiaocheng.model.BlogCommentList;
import com.lw.xiaocheng.model.BlogInfo;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/***
 * @name BlogCommentListUi.java
 * @description: 评论列表界面代码
 */
public class BlogCommentListUi extends BaseUiAuth implements CommentClickListener {

    //返回键
    private ImageView backButton;

    //标题
    private TextView titleView;

    //评论列表
    private PullToRefreshListView pullListView;

    //评论列表控件
    private ListView commentListView;

    // 表情和内容输入布局
    RelativeLayout smileControlLayout;

    //评论列表适配器
    private BlogCommentAdapter commentAdapter;

    // 点击按钮，表情布局变显示或隐藏
    private ImageView smileButton;

    // 添加评论按钮
    private TextView addCommentButton;

    // 评论编辑文本框
    EditText commentEditText;

    // 判断能否弹出键盘时使用的控件
    private TextView commentHintView;

    // 输入法管理对象
    InputMethodManager imm;

    // 装载表情的ViewPager控件
    private ViewPager faceViewPager;

    // 存放表情分组的视图
    private ArrayList<View> faceViews;

    // 存放点按钮所在视图
    LinearLayout pointsLayout;

    // 存放点
    private View pointView;

    // 点之间的间距
    int pointMargin;

    // 博文对象
    private BlogInfo blogInfo = null;

    // 评论列表
    private LinkedList<BlogCommentList> commentList = new LinkedList<>();

    //回复评论所需参数
    private String infoId, receiveCustomerId = "", fatherId = "", grandpaId = "";

    //评论区分，0代表对主帖的评论，1代表对评论的回复
    int commentType = 0;

    // 删除的评论ID
    String deleteCommentIds = "";

    // 是不是从推送消息点击
    boolean fromPush = false;

    // 被选中点的index
    int selectedPoint = 0;

    //正在请求
    int requesting = 0;

    /**
     * Listeners are built at field initialisation and given this activity. smileItemClickListener
     * is shared by all three smiley grids, pageChangeListener goes to the smiley pager, and
     * clickListener serves both the send button and the smiley button.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new BlogCommentPageListener(this);
    private AdapterView.OnItemClickListener smileItemClickListener = new BlogSmileyItemClickListener(this);
    private View.OnClickListener clickListener = new BlogCommentClickListener(this);

    /**
     * 找到回复评论的插入位置
     *
     * @param listSize             评论集合大小
     * @param replyTargetFatherId  新评论的父评论ID
     * @param replyTargetGrandpaId 新评论的爷评论ID
     * @return 插入的位置
     */
    private int findInsertPosition(int listSize, String replyTargetFatherId, String replyTargetGrandpaId) {
        // Rule: a new top-level comment goes last, and a reply goes right after the last item of
        // its parent's branch. Example: list [A, B(father A), C(top)] and a reply to B; at i=1 B
        // matches, and C's father is not B, so the result is 2, giving [A, B, new, C].
        int insertPosition = 0;
        if (listSize > 0) {//集合大小大于0，表示已经有评论，否则就插第一个位置（位置0）
            // 回复的是主评论，满足0,0的条件则放到集合最末尾
            if ("0".equals(replyTargetFatherId) && "0".equals(replyTargetGrandpaId)) {
                // A father and grandpa of "0,0" marks a top-level comment, so it goes after all
                // existing groups.
                insertPosition = listSize;
            } else {// 回复的不是主评论，需要遍历集合
                for (int i = 0; i < listSize; i++) {
                    // This check runs before the id comparison, so the last element is never
                    // matched; a reply whose parent is last or not found is appended at listSize.
                    if (i + 1 == listSize) { // 满足条件表示已经是集合最后一个元素
                        insertPosition = listSize;
                        break;
                    }
                    // 找到目标评论，那么插入到该评论下一个位置
                    if (commentList.get(i).getCommentid().equals(replyTargetFatherId)) {
                        // 插入位置后一个评论不属于该评论的追评，就插该评论下面
                        if (!commentList.get(i + 1).getFatherId().equals(replyTargetFatherId)) {
                            insertPosition = i + 1;
                            break;
                        } else {// 插入位置后一个评论也属于该评论的追评，则需要递归查找插入位置
                            // The parent already has replies, so the helper walks down its branch
                            // to the deepest last reply; the new comment goes one slot after that.
                            insertPosition = findCommentPositionToInsert(i, replyTargetFatherId) + 1;
                            break;
                        }
                    }
                }
            }
        } else {// 集合没有元素，直接插第一个
            insertPosition = 0;
        }
        return insertPosition;
    }

    /*
     * 设置回复目标，参数说明：replyType，回复类型，0代表回复主帖，1代表回复某个评论
     * viewPosition，被点击控件的位置，viewId，被点击控件的ID，showKeyboard，是否需要打开键盘
     */
    private void setReplyTarget(int replyType, int viewPosition, int viewId, boolean showKeyboard) {
        // The type is kept in commentType for later use. 1 fills the target from the tapped
        // comment, 0 points at the post. For type 1 the keyboard depends on viewId, and
        // showKeyboard is not read.
        commentType = replyType;
        if (1 == replyType) {
            // 设置追评参数
            fatherId = commentList.get(viewPosition).getCommentid();
            grandpaId = commentList.get(viewPosition).getGrandpaId();
            receiveCustomerId = commentList.get(viewPosition).getCustomerid();
            // When the tapped comment is top-level, its grandpaId is "0". Both ids are then set to
            // its own id, so every reply in a group carries the top-level id as grandpa. Example:
            // replying to top-level 15 gives father 15 and grandpa 15.
            if ("0".equals(grandpaId)) {
                fatherId = commentList.get(viewPosition).getCommentid();
                grandpaId = fatherId;
            }

            //点击【X条回复>>】txt时
            if (viewId == R.id.tv_reply_comment) {
                //弹出键盘
                if (!commentEditText.isFocused()) {
                    commentEditText.requestFocus();
                }
                // The soft input mode is set so the keyboard can show and the layout resizes. The
                // toggle runs only when commentHintView exists and is attached to a window, since
                // a window token is needed.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                if (commentHintView != null && commentHintView.getWindowToken() != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // The hint becomes "回复 <nick>:" so the user sees whom the reply goes to.
            String hinstTextNick = commentList.get(viewPosition)
                    .getNick();
            StringBuffer hintTextBuffer = new StringBuffer();
            hintTextBuffer.append("回复 ").append(hinstTextNick)
                    .append(":");
            commentEditText.setHint(hintTextBuffer.toString());
        } else if (replyType == 0) {
            // 设置评论主帖参数
            fatherId = "0";
            grandpaId = "0";
            // A comment on the post is received by the post's author, so blogInfo must already be
            // loaded.
            receiveCustomerId = blogInfo.getCustomerid();
            if (showKeyboard) {
                // 需要时显示键盘
                if (!commentEditText.isFocused()) {
                    commentEditText.requestFocus();
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                if (commentHintView != null && commentHintView.getWindowToken() != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // The default hint is restored, and the cursor goes to the start and is made visible.
            commentEditText.setHint(R.string.txt_addComment_txt);
            commentEditText.setSelection(0);
            commentEditText.setCursorVisible(true);
        }
    }

    /**
     * 删除评论
     *
     * @param commentId 评论ID
     * @param fatherId  父评论ID
     */
    void deleteComment(String commentId, String fatherId) {
        // The request is skipped until the post has loaded, and also while a delete is pending
        // (requesting is 1).
        if (blogInfo != null && requesting == 0) {
            HashMap hashMap = new HashMap<>();
            String cmd = currentCustomer.getSurl();
            String currentSiteid = currentCustomer.getSiteid();
            AesEncryptor aesEncryptor = new AesEncryptor();
            String site_id = null;
            try {
                // The site id is Base64-encoded, AES-encrypted and hex-encoded. If that throws,
                // the trace is printed and site_id stays null in the request.
                site_id = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(currentSiteid)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 放站点id到Map
            hashMap.put("site_id", site_id);
            // 放用户ID到Map
            hashMap.put("customer_id", currentCustomer.getCid());
            // 放博文ID到Map
            hashMap.put("infoid", infoId);
            // 放评论ID到Map
            hashMap.put("commentid", commentId);
            // 放父评论ID到Map
            hashMap.put("fatherid", fatherId);
            // Code 2096 is matched by the delete case in onResult. That case resets requesting,
            // which is set to 1 right after sending.
            requestWithParams(2096, "/Blog/deleteCommentById", cmd, hashMap);
            requesting = 1;
        }
    }

    /**
     * 获取子评论的所有ID
     *
     * @param currentCommentId 当前评论ID
     * @return 当前评论ID及其子评论ID，以逗号分隔
     */
    String getChildCommentIds(String currentCommentId) {
        // The result always begins with the given id. A top-level comment also adds the ids of the
        // items that follow it with that grandpaId, stopping at the first item that lacks it.
        // Example: [A, B(grandpa A), D(grandpa A), C] with A gives "A,B,D".
        StringBuffer childCommentIds = new StringBuffer();
        childCommentIds.append(currentCommentId);
        int listSize = commentList.size();
        for (int i = 0; i < listSize; i++) {
            if (commentList.get(i).getCommentid().equals(currentCommentId)) {
                // 找到该评论后如果不是主评论，那么不需要找子评论,直接返回
                if (!commentList.get(i).getFatherId().equals("0") && !commentList.get(i).getGrandpaId().equals("0")) {
                    // A comment whose father and grandpa are both nonzero is a reply. For such a
                    // comment only its own id is returned, and replies below it are not collected.
                    break;
                }
                // 找到的评论是主评论那么遍历集合直到主评论下一个不是该主评论子评论为止获取该主评论所有子评论ID
                if (commentList.get(i).getFatherId().equals("0") && commentList.get(i).getGrandpaId().equals("0")) {
                    // This relies on the grouping kept by findInsertPosition: a top-level
                    // comment's replies sit contiguously right after it.
                    for (int j = i + 1; j < listSize; j++) {
                        if (commentList.get(j).getGrandpaId().equals(currentCommentId)) {
                            childCommentIds.append(",");
                            childCommentIds.append(commentList.get(j).getCommentid());
                        } else {
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return childCommentIds.toString();
    }

    /**
     * 评论
     *
     * @param commentType 评论类型
     * @param content     评论内容
     */
    void addComment(int commentType, String content) {
        // Nothing is sent until blogInfo is loaded.
        if (blogInfo != null) {
            // For type 0 the target fields are reset here. Any reply target left over from an
            // earlier setReplyTarget call therefore cannot leak into a comment on the post.
            if (commentType == 0) {
                receiveCustomerId = blogInfo.getCustomerid();
                fatherId = "0";
                grandpaId = "0";
            }
            HashMap hashMap = new HashMap<>();
            String cmd = currentCustomer.getSurl();
            String currentSiteid = currentCustomer.getSiteid();
            AesEncryptor aesEncryptor = new AesEncryptor();
            String site_id = null;
            try {
                site_id = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(currentSiteid)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 放站点id到Map
            hashMap.put("site_id", site_id);
            // 放用户ID到Map
            hashMap.put("customer_id", currentCustomer.getCid());
            // 放评论内容
            hashMap.put("content", content);
            // 放博文ID到Map
            hashMap.put("infoid", infoId);
            // 放父评论ID到Map
            hashMap.put("fatherid", fatherId);
            // 放爷评论ID
            hashMap.put("grandpaid", grandpaId);
            // 放接收评论的用户ID
            hashMap.put("receivecid", receiveCustomerId);
            // Code 2010 is answered in onResult, which inserts the returned comment and clears
            // requesting.
            requestWithParams(2010, "/Blog/addComment", cmd, hashMap);

            // getCurrentFocus can be null when no view holds focus, so the null check is needed
            // before reading the window token.
            View focusView = getCurrentFocus();
            if (imm.isActive() && focusView != null) {
                // getCurrentFocus can be null when no view holds focus, in which case the hide
                // call is skipped.
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 确定删除对话框
     *
     * @param commentId 评论ID
     * @param fatherId  父评论ID
     */
    private void confirmDelete(final String commentId, final String fatherId) {
        // Deletion goes through this dialog. The confirm listener gets the comment and father ids,
        // and the cancel listener only gets this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要删除评论么？");

        builder.setPositiveButton("确定", new DeleteCommentConfirmListener(this, commentId, fatherId));
        builder.setNegativeButton("取消", new BlogCommentDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 递归在插入评论的那个分枝找到插入新元素位置
     *
     * @param startPosition 开始查找的位置了
     * @param fatherId      父评论ID
     * @return 返回插入的位置
     */
    private int findCommentPositionToInsert(int startPosition, String fatherId) {
        // The log line records the start index of each recursion level.
        LogUtils.d("BlogCommentListUi", "findCommentPositionToInsert,00000000000,start = " + startPosition);
        int size = commentList.size();
        int returnPosition = startPosition;
        String childrenCommentId = fatherId;
        // The whole rest of the list is scanned, and the index of the last item whose father is
        // fatherId is kept, along with that item's id.
        for (int i = startPosition + 1; i < size; i++) {
            if (commentList.get(i).getFatherId().equals(fatherId)) {
                // 找到相同父评论ID的评论就把下标赋值给它
                returnPosition = i;
                childrenCommentId = commentList.get(i).getCommentid(); // 获取其评论ID作为父评论ID
                LogUtils.d("BlogCommentListUi", "findCommentPositionToInsert,00000000000,position = " + i + " childrenCommentId" + childrenCommentId);
            }
        }
        // 找到的递归的不是初始化集合元素的直接子评论
        if (startPosition != returnPosition) {
            // 那么递归查找
            returnPosition = findCommentPositionToInsert(returnPosition, childrenCommentId);
        }
        LogUtils.d("BlogCommentListUi", "findCommentPositionToInsert,position=" + returnPosition);
        return returnPosition;
    }

    /**
     * 移除评论
     *
     * @param commentIds 评论ID（可以同时移除多个）
     */
    private void removeComments(String commentIds) {
        // Each id is searched from the index of the previous removal. After a removal the next
        // item shifts into that index. Ids given in list order, such as the output of
        // getChildCommentIds, are therefore found in one forward pass; ids that are not found are
        // skipped.
        String[] commentIdsArray = commentIds.split(",");
        for (int i = 0, j = 0, arraySize = commentIdsArray.length; i < arraySize; i++) {
            // 从上一个被移除的位置开始找，找不到时下一个ID仍从该位置开始
            for (int k = j; k < commentList.size(); k++) {
                if (commentIdsArray[i].equals(commentList.get(k).getCommentid())) {
                    commentList.remove(k);
                    j = k;
                    break;
                }
            }
        }
    }

    /**
     * A position is rejected when the list is empty or holds null at that index. click() then does
     * nothing.
     */
    private boolean isInvalidPosition(int viewPosition) {
        boolean isInvalidPosition = false;
        if (commentList == null || commentList.size() <= 0) {
            isInvalidPosition = true;
        } else if (commentList.get(viewPosition) == null) {
            isInvalidPosition = true;
        }
        return isInvalidPosition;
    }

    private void initInputMethodManager() {
        // The service is fetched first in onCreate, because the keyboard calls in setReplyTarget
        // and addComment use imm.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 初始化小点
     */
    private void initPoints() {
        // 表情分组视图的数量
        int faceViewsSize = faceViews.size();
        // 循环初始化小点
        for (int i = 0; i < faceViewsSize; i++) {
            // One 8dp point is added per smiley page. Each starts disabled, and only the point at
            // selectedPoint is enabled afterwards, so the enabled state marks the current page.
            // faceViews must already be filled by initSmileys.
            pointView = new View(this);
            // 设置背景图片根据选中或未选中状态
            pointView.setBackgroundResource(R.drawable.point_selector);
            // DensityUtil是dip和px转化的工具类
            int width = DensityUtil.dpToPx(this, 8);
            int height = width;
            ViewGroup.LayoutParams pointParams = new ViewGroup.LayoutParams(width, height);
            // 设置LayoutParams
            pointView.setLayoutParams(pointParams);
            pointView.setEnabled(false);
            // 点点一个一个add进pointsLayout里
            pointsLayout.addView(pointView);
        }
        // 设置默认点亮第一个
        pointsLayout.getChildAt(selectedPoint).setEnabled(true);
    }

    /**
     * 初始化表情
     */
    @SuppressWarnings("unchecked")
    private void initSmileys() {
        // 点点之间的距离
        pointMargin = DensityUtil.dpToPx(this, 24);
        // 获取装表情选项的ViewPager控件
        faceViewPager = (ViewPager) findViewById(R.id.viewpager);
        // 获取放置点点的LinearLayout
        pointsLayout = (LinearLayout) findViewById(R.id.ll_points);
        // 初始化存放单个表情分组布局集合
        faceViews = new ArrayList();
        // Three page layouts are inflated, and each holds one GridView that is found below by its
        // own id.
        LayoutInflater inflater = getLayoutInflater();
        // 往存放单个表情分组布局集合里加布局
        faceViews.add(inflater.inflate(R.layout.face_gv1, null));
        faceViews.add(inflater.inflate(R.layout.face_gv2, null));
        faceViews.add(inflater.inflate(R.layout.face_gv3, null));
        // 表情项的字段名和对应控件ID
        String[] from = {"smilename", "smileimg"};
        // The to ids pair with the from keys by index. SimpleAdapter puts each map's "smilename"
        // value into R.id.smilename and "smileimg" into R.id.smileimg.
        int[] to = {R.id.smilename, R.id.smileimg};

        // Each group's id array and text array are read by the same index. A text array shorter
        // than its id array would throw in the loops below.
        SmileyParser parser = new SmileyParser(app);
        int[] faceImgsOne = parser.smileIdsGroupOne;
        int[] faceImgsTwo = parser.smileIdsGroupTwo;
        int[] faceImgsThree = parser.smileIdsGroupThree;
        String[] faceImgsOneName = parser.smileTextsGroupOne;
        String[] faceImgsTwoName = parser.smileTextsGroupTwo;
        String[] faceImgsThreeName = parser.smileTextsGroupThree;

        // The first page's grid gets a map per smiley; the second and third pages below repeat
        // this with their own arrays.
        GridView gv1 = (GridView) (faceViews.get(0))
                .findViewById(R.id.face_gv1);

        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < faceImgsOne.length; i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put(from[0], faceImgsOneName[i]);
            hm.put(from[1], faceImgsOne[i]);
            list.add(hm);
        }
        SimpleAdapter simple = new SimpleAdapter(this, list,
                R.layout.smileitem, from, to);
        gv1.setAdapter(simple);
        gv1.setOnItemClickListener(smileItemClickListener);
        GridView gv2 = (GridView) (faceViews.get(1))
                .findViewById(R.id.face_gv2);
        List<HashMap<String, Object>> lists2 = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < faceImgsTwo.length; i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put(from[0], faceImgsTwoName[i]);
            hm.put(from[1], faceImgsTwo[i]);
            lists2.add(hm);
        }

        SimpleAdapter simple2 = new SimpleAdapter(this, lists2,
                R.layout.smileitem, from, to);
        gv2.setAdapter(simple2);
        gv2.setOnItemClickListener(smileItemClickListener);

        GridView gv3 = (GridView) (faceViews.get(2))
                .findViewById(R.id.face_gv3);
        List<HashMap<String, Object>> lists3 = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < faceImgsThree.length; i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put(from[0], faceImgsThreeName[i]);
            hm.put(from[1], faceImgsThree[i]);
            lists3.add(hm);
        }

        SimpleAdapter simple3 = new SimpleAdapter(this, lists3,
                R.layout.smileitem, from, to);
        gv3.setAdapter(simple3);
        gv3.setOnItemClickListener(smileItemClickListener);

        // 设置ViewPage的PagerAdapter
        faceViewPager.setAdapter(new BlogCommentPagerAdapter(this, faceViews));
        // Page changes go to pageChangeListener, and the pager starts on page 0, matching the
        // point lit by initPoints.
        faceViewPager.setOnPageChangeListener(pageChangeListener);
        // 默认显示第一屏
        faceViewPager.setCurrentItem(0);
    }

    /**
     * Load博文信息
     */
    private void loadBlogInfo() {
        // The post id and the push flag come from the intent extras. infoId is also used later by
        // addComment and deleteComment.
        Bundle bundle = getIntent().getExtras();
        infoId = bundle.getString("infoId");
        fromPush = bundle.getBoolean("push", false);
        // 初始化请求Map
        HashMap hashMap = new HashMap<>();
        // 获取请求域名
        String cmd = currentCustomer.getSurl();
        // 站点ID
        String currentSiteid = currentCustomer.getSiteid();
        AesEncryptor aesEncryptor = new AesEncryptor();
        String site_id = null;
        try {
            // 16进制加密后的站点ID
            site_id = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(currentSiteid)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 放站点id到Map
        hashMap.put("site_id", site_id);
        // 放博文ID到Map
        hashMap.put("id", infoId);

        // Code 2008 is answered by the first case in onResult, which loads the post and its
        // comments.
        requestWithParams(2008,
                "/Blog/getInfoById", cmd, hashMap);
    }

    @Override
    public void onResult(int requestCode, ResponseParser responseParser) {
        // The base class handles the response first, and then this class switches on the request
        // code.
        super.onResult(requestCode, responseParser);
        switch (requestCode) {
            case 2008:
                // Any parse failure, such as a non-numeric status or comment count, is caught and
                // only printed, leaving the list as it was.
                try {
                    Integer status = Integer.parseInt(responseParser
                            .getStatus());
                    //  成功处理
                    if (status == 200) {
                        blogInfo = (BlogInfo) responseParser
                                .getObject("BlogInfo");// 获取博文信息
                        // The comment count decides the view. 0 installs the "暂无评论" empty view and
                        // creates no adapter; a positive count copies the server list into
                        // commentList.
                        int mCount = Integer.parseInt(blogInfo
                                .getCommentcount());
                        LogUtils.d("devtag", "&&&&&&&&& comment count = " + mCount);
                        if (mCount == 0) {
                            showEmptyView(commentListView, "暂无评论");
                        } else if (mCount > 0) {
                            ArrayList list = responseParser
                                    .getList("BlogCommentList");// 获取评论列表
                            // The list is cleared first because onStart reloads on every start;
                            // otherwise comments would be duplicated.
                            commentList.clear();
                            for (BlogCommentList bean : (ArrayList<BlogCommentList>) list) {
                                commentList.addLast(bean);
                            }
                            // A new adapter is built on each load, given the current user's id and
                            // this activity as the click listener.
                            commentAdapter = new BlogCommentAdapter(this, commentList, currentCustomer.getCid(), this);
                            commentListView.setAdapter(commentAdapter);
                            commentListView.setItemsCanFocus(false);
                        }
                    }

                    // Status 203 shows the server's message; other non-200 statuses are ignored.
                    if (status == 203) {
                        showToast(responseParser.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2010: // 发布评论返回码
                try {
                    // 解析返回的状态码
                    Integer status = Integer.valueOf(Integer.parseInt(responseParser
                            .getStatus()));
                    if (status.intValue() == 200) {// 评论成功的处理逻辑

                        // 请求积分变动
                        HashMap hashMap = new HashMap<>();
                        // 放用户ID到Map
                        hashMap.put("customer_id", currentCustomer.getCid());
                        // 放分数变动
                        hashMap.put("score", LookupStrings.scoreType3);
                        // 放分数变动上限
                        hashMap.put("toplimit",
                                AppConstants.SCORE_TOP_LIMITS[3]);
                        // 放分数变动类型
                        hashMap.put("type",
                                AppConstants.SCORE_TASK_KEYS[1]);
                        // After a successful comment, a score change request with code 1006 is
                        // sent before the new comment is shown.
                        requestWithMap(1006,
                                "/Customer/produceScore", hashMap);

                        BlogCommentList comment = (BlogCommentList) responseParser
                                .getObject("BlogCommentList");
                        //隐藏输入布局
                        smileControlLayout.setVisibility(View.GONE);
                        // The input layout is hidden even if the server returned no comment
                        // object.
                        if (comment != null && commentList != null) {
                            int listSize = commentList.size();
                            String replyTargetFatherId = comment.getFatherId();
                            String replyTargetGrandpaId = comment.getGrandpaId();
                            // The returned comment's own father and grandpa ids decide where it
                            // goes, so the list stays grouped.
                            int position = findInsertPosition(listSize, replyTargetFatherId, replyTargetGrandpaId);
                            LogUtils.d("BlogCommentListUi", "9999999999999,size = " + listSize + " position = " + position);
                            if (position == listSize) {
                                commentList.addLast(comment);
                            } else {
                                commentList.add(position, comment);
                            }
                            // When the post had no comments, no adapter was created during
                            // loading, so the first new comment creates one here.
                            if (commentAdapter == null) {
                                commentAdapter = new BlogCommentAdapter(this, commentList,
                                        currentCustomer.getCid(), this);
                                commentListView.setAdapter(commentAdapter);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                        commentEditText.setText("");
                    } else {
                        showToast("发布失败");
                    }
                } catch (Exception e) {
                    showToast("发布操作发生异常");
                    e.printStackTrace();
                } finally {
                    // requesting is reset in finally, so a failed or thrown response does not
                    // block later deletes.
                    requesting = 0;
                }
                break;
            case 2096: // 删除评论返回码
                try {
                    // 解析返回的状态码
                    Integer status = Integer.valueOf(Integer.parseInt(responseParser
                            .getStatus()));
                    // On success the ids in deleteCommentIds are removed from the list.
                    if (status.intValue() == 200) {// 删除成功的处理逻辑
                        if (commentList != null && commentList.size() > 0) {
                            removeComments(deleteCommentIds);
                            if (commentAdapter == null) {
                                commentAdapter = new BlogCommentAdapter(this, commentList,
                                        currentCustomer.getCid(), this);
                                commentListView.setAdapter(commentAdapter);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast("删除失败");
                    }
                } catch (Exception e) {
                    showToast("删除操作发生异常");
                    e.printStackTrace();
                } finally {
                    requesting = 0;
                    // deleteCommentIds is cleared whatever the outcome, so stale ids cannot be
                    // removed by the next delete.
                    deleteCommentIds = "";
                }
                break;
        }
    }

    /**
     * 显示空view 当Listview列表为空的时候显示
     */
    public void showEmptyView(ListView listView, String showTxt) {
        // A 100dp centred TextView is added to the list's parent and registered as the empty view.
        // The ListView shows it only when its adapter has no items, so it starts hidden.
        TextView emptyView = new TextView(this);
        emptyView
                .setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 100)));
        emptyView.setTop(DensityUtil.dpToPx(this, 100));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(showTxt);
        emptyView.setTextSize(14);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    /**
     * 评论列表相关控件点击回调 实现CommentClickListener接口
     */
    @Override
    public void click(View view) {

        // 获取被点击position并且保证其有效性
        int viewPosition = (Integer) view.getTag();
        // The view's tag holds the list index of the tapped row, and it is checked before any
        // commentList access.
        if (isInvalidPosition(viewPosition))
            return;

        // 获取评论ID和父评论ID
        String commentId = commentList.get(viewPosition).getCommentid();
        String fatherId = commentList.get(viewPosition).getFatherId();
        int viewId = view.getId();
        // Comment rows set the target to the post without a keyboard. Reply rows target that reply
        // without a keyboard. The reply-count text targets the comment and opens the keyboard.
        // Both delete views open the confirm dialog.
        switch (viewId) {

            case R.id.ll_comment_user_content_info: // 评论列表Item（评论Item）
                setReplyTarget(0, viewPosition, viewId, false);
                break;

            case R.id.ll_comment_reply: // 评论列表Item（回复Item）
                setReplyTarget(1, viewPosition, viewId, false);
                break;

            case R.id.ll_comment_del: // 删除评论
                confirmDelete(commentId, fatherId);
                break;

            case R.id.tv_reply_comment: // 展开追评列表
                setReplyTarget(1, viewPosition, viewId, true);
                break;
            case R.id.iv_commentreply_del:
                confirmDelete(commentId, fatherId);
                break;
        }
    }

    public void initViews() {

        // 返回按钮
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new BlogCommentCloseListener(this));

        // 标题
        titleView = (TextView) findViewById(R.id.txt_top2_title);
        titleView.setText("评论");

        pullListView = (PullToRefreshListView) findViewById(R.id.mBlogCommentPullListView);
        // Both pull-to-refresh and pull-to-load are disabled; the wrapper only supplies the inner
        // ListView used everywhere else.
        pullListView.setPullRefreshEnabled(false);
        pullListView.setPullLoadEnabled(false);
        commentListView = pullListView.getRefreshableView();
        commentListView.setDividerHeight(0);
        commentListView.setItemsCanFocus(false);

        smileButton = (ImageView) findViewById(R.id.iv_biaoqing);
        addCommentButton = (TextView) findViewById(R.id.btn_addComment);
        addCommentButton.setOnClickListener(clickListener);
        smileButton.setOnClickListener(clickListener);
        smileControlLayout = (RelativeLayout) findViewById(R.id.rl_smile_control);
        commentEditText = (EditText) findViewById(R.id.etxt_commentCon);
        // Touches on the edit box go to a separate listener that is given this activity.
        commentEditText.setOnTouchListener(new CommentTouchListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blogcommentlist);

        // The order matters: imm before views, initViews before initSmileys, and initSmileys
        // before initPoints, because initPoints reads faceViews.
        initInputMethodManager();
        initViews();
        initSmileys();
        initPoints();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only hides the input layout and returns false. A later press closes
        // the activity unless it was opened from a push, and in both cases the press is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && smileControlLayout.getVisibility() == View.VISIBLE) {
            smileControlLayout.setVisibility(View.GONE);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!fromPush) {
                closeSelf();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        // The post and its comments are requested again on every start, so returning to this
        // screen refreshes the list.
        super.onStart();

        // Load博文信息
        loadBlogInfo();
    }
}
