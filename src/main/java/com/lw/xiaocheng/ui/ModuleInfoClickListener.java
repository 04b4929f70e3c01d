/*
 * Click dispatcher for the blog detail screen, switching on the clicked view's id. It toggles
 * between the emoticon panel and the soft keyboard and opens the share, reply, login, comment list
 * or main pages. It also sends add-comment and praise requests. Login state is read from the
 * shared ModuleInfoUi.currentCustomer. The owner's requestPending flag is set to 1 once a comment
 * is sent, and while it stays non-zero further taps on the add button send nothing.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

/**
 * Handles clicks on the detail page's buttons (emoticons, praise, write
 * comment, back, add comment, share and more comments).
 */
class ModuleInfoClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // A null view is ignored entirely, so no branch below has to guard against it.
        if (v != null)
        {
            switch (v.getId())
            {
            case R.id.iv_biaoqing:
                // Visibility is read before anything changes, so the branch below flips the state:
                // a visible panel gives way to the keyboard, and a hidden panel replaces it.
                int visibility = owner.smileLayout.getVisibility();
                InputMethodManager manager = ((InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));

                // Focus moves to the comment box first because SmileyItemClickListener2 inserts
                // emoticons only while the box is focused.
                if (!owner.commentInput.isFocused())
                    owner.commentInput.requestFocus();
                if (visibility == View.VISIBLE)
                {
                    owner.smileLayout.setVisibility(View.GONE);
                    // The window is set to always show the keyboard and resize around it, so the
                    // input stays above it once the panel is gone.
                    owner.getWindow()
                            .setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    if (v != null)
                    {
                        IBinder windowToken = v.getWindowToken();
                        // toggleSoftInput flips the keyboard state, and it is called only when the
                        // clicked view still has a window token, meaning it is attached to a
                        // window.
                        if (windowToken != null)
                            manager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    }
                } else
                {
                    // 隐藏软键盘
                    owner.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    owner.smileLayout.setVisibility(View.VISIBLE);
                    // ADJUST_NOTHING is set just before this, so the layout does not resize while
                    // the panel takes the keyboard's place. The keyboard is hidden through the
                    // focused view's window token.
                    manager.hideSoftInputFromWindow(owner.getCurrentFocus()
                            .getWindowToken(), 0);
                }
                break;
            case R.id.main_top_share:
                String blogTitleText = owner.blogTitleView.getText().toString();
                String detailInfoTitle = "";
                // An empty blog title falls back to the fixed prefix followed by the module name;
                // with an empty title and module name X, the share title is the prefix plus X.
                if (TextUtils.isEmpty(blogTitleText))
                {
                    detailInfoTitle = "晓城" + owner.moduleView.getText().toString();
                } else
                {
                    detailInfoTitle = blogTitleText;
                }
                Bundle shareBundle = new Bundle();
                shareBundle.putInt("share_type",1);//详情内容分享
                shareBundle.putString("share_detailInfo_title", detailInfoTitle);
                shareBundle.putString("share_detailInfo_content", owner.blogContentView.getText().toString());
                owner.openPage(SharedActivity.class, shareBundle);
                break;
            case R.id.tv_write_comment:
                owner.setReplyTarget(0, 0, v.getId(), true);
                break;
            case R.id.img_top_back:
                // fromPush decides where back leads: false just closes this page, while true opens
                // MainActivityUi with uitype 0 and finishes this page.
                if (!owner.fromPush)
                    owner.closeSelf();
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uitype", 0);
                    owner.openPageAndFinish(MainActivityUi.class, bundle);
                }
                break;
            case R.id.btn_addComment:
                // When the user is not logged in, the keyboard is closed if it is active, the
                // login page opens, and no comment is sent.
                if(!ModuleInfoUi.currentCustomer.isLogin()){
                    // 如果用户未登录
                    if(owner.inputManager.isActive())
                    {
                        // 关闭键盘
                        owner.inputManager.hideSoftInputFromWindow(owner.commentInput.getWindowToken(), 0);
                    }
                    owner.openPage(MyLogInUi.class);
                    break;
                }
                // Only a requestPending of 0 allows a send. It is set to 1 right after addComment
                // is called with the owner's current replyType, which stops a double tap from
                // posting twice.
                if (owner.requestPending == 0)
                {
                    String commentInputText = owner.commentInput.getText().toString();
                    if (commentInputText.length() <= 0)
                        owner.showToast("请填写评论内容");
                    else
                    {
                        int commentLength = commentInputText.length();
                        // 扣除表情符号的长度
                        commentLength = StringUtils.subtractEmoticonWidth(commentLength,commentInputText);
                        // The limit is tested on the value returned by
                        // StringUtils.subtractEmoticonWidth, not on the raw length. Any result of
                        // 800 or more shows a toast and returns before anything is sent.
                        if(commentLength >= 800)
                        {
                            owner.showToast("评论内容不得超过800个字");
                            return;
                        }
                        LogUtils.d("ModuleInfoUi","onClick, 收到提交评论点击事件");
                        owner.addComment(owner.replyType,commentInputText);
                        owner.requestPending = 1;
                    }
                }
                break;
            case R.id.btn_detailblog_commentmore:
                Bundle moreBundle = new Bundle();
                moreBundle.putString("infoId", owner.infoId);
                owner.openPage(BlogCommentListUi.class, moreBundle);
                break;
            case R.id.rl_praise_control:
                // Praising also requires login; without it the login page opens and no request is
                // made.
                if(!ModuleInfoUi.currentCustomer.isLogin()){
                    owner.openPage(MyLogInUi.class);
                    break;
                }
                String blogId = owner.blogInfo.getId();
                String surl = ModuleInfoUi.currentCustomer.getSurl();
                AesEncryptor aesencryptor;
                String siteIdCipher;
                HashMap hashmap = new HashMap();
                String siteId = ModuleInfoUi.currentCustomer.getSiteid();
                aesencryptor = new AesEncryptor();
                siteIdCipher = null;
                String encrypted;
                try
                {
                    // This is the same Base64, AES and hex chain used for site_id elsewhere; if it
                    // fails, site_id is sent as null.
                    encrypted = AesEncryptor.bytesToHex(aesencryptor.encrypt(Base64Utils.encode(siteId)));
                    siteIdCipher = encrypted;
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
                hashmap.put("site_id", siteIdCipher);
                hashmap.put("blogid", blogId);
                hashmap.put("customerid", ModuleInfoUi.currentCustomer.getCid());
                // Request code 2105 goes to the customer's own server URL with the blog id from
                // the owner's loaded blogInfo.
                owner.requestWithParams(2105,"/Blog/addPraise",surl,hashmap);

                break;
            default:
                break;
            }
        }
    }

    final ModuleInfoUi owner;

    ModuleInfoClickListener(ModuleInfoUi owner)
    {
        super();
        this.owner = owner;
    }
}
