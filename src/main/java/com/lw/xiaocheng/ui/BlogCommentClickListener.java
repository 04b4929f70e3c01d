/*
 * Handles taps on the blog comment screen's back button, send button and emoticon button, acting
 * on fields and methods of the owning BlogCommentListUi. Sending needs a logged-in customer;
 * otherwise the keyboard is hidden and the login page opens. A send is checked for empty text and
 * for length after emoticon adjustment, then passed to addComment while the owner's requesting
 * flag holds off repeat sends. The emoticon button swaps between the smiley panel and the soft
 * keyboard, changing the window's soft-input mode so the layout resizes only while the keyboard is
 * up.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.StringUtils;

class BlogCommentClickListener implements View.OnClickListener {
    final BlogCommentListUi owner;

    BlogCommentClickListener(BlogCommentListUi owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // A null view has no id to switch on, so the click is dropped.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_top_back:
                // When fromPush is set, switch to MainActivityUi with uitype 0 instead of going
                // back.
                if (!owner.fromPush) {
                    owner.closeSelf();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uitype", 0);
                    owner.openPageAndFinish(MainActivityUi.class, bundle);
                }
                break;
            case R.id.btn_addComment:
                if (!BlogCommentListUi.currentCustomer.isLogin()) {
                    // The keyboard is hidden first, using the comment box's window token, so it
                    // does not stay open over the login page.
                    if (owner.imm.isActive()) {
                        owner.imm.hideSoftInputFromWindow(owner.commentEditText.getWindowToken(), 0);
                    }
                    owner.openPage(MyLogInUi.class);
                } else {
                    // 0 allows one send; the flag becomes 1 right after, so further taps do
                    // nothing until the 2010 result resets it.
                    if (owner.requesting == 0) {
                        String content = owner.commentEditText.getText().toString();
                        int contentLength = content.length();
                        if (contentLength <= 0) {
                            owner.showToast("请填写评论内容");
                            return;
                        }
                        // The value checked is the length after StringUtils.subtractEmoticonWidth
                        // adjusts it for emoticons; a result of 800 or more is refused, so 799 is
                        // the largest accepted value.
                        if (StringUtils.subtractEmoticonWidth(contentLength, content) >= 800) {
                            owner.showToast("评论内容不得超过800个字");
                            return;
                        }
                        // The empty and too-long branches return before this point, so a rejected
                        // text leaves the flag at 0 and sending stays possible.
                        owner.addComment(owner.commentType, content);
                        owner.requesting = 1;
                    }
                }
                break;
            case R.id.iv_biaoqing:
                int visibility = owner.smileControlLayout.getVisibility();
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Focus moves to the comment box first so the keyboard shown or hidden below
                // belongs to it.
                if (!owner.commentEditText.isFocused()) {
                    owner.commentEditText.requestFocus();
                }
                // Panel visible: hide it, let the window resize for an always-visible keyboard and
                // toggle the keyboard on. Panel hidden: freeze the layout with ADJUST_NOTHING so
                // the panel takes the keyboard's place, show the panel and hide the keyboard.
                if (visibility == View.VISIBLE) {
                    owner.smileControlLayout.setVisibility(View.GONE);
                    owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    if (v != null && v.getWindowToken() != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                } else {
                    owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    owner.smileControlLayout.setVisibility(View.VISIBLE);
                    imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), 0);
                }
                break;
        }
    }
}
