/*
 * Binds a flat list of BlogCommentList records to a list with two row types. Entries whose grandpa
 * id is "0" show as full comments with avatar, nick, floor number and time; all others show as
 * one-line replies built from styled spans. getCount rebuilds the cached ids of top-level comments
 * (father and grandpa both "0"), and getView reads that cache for floor numbers and to decide
 * whether a reply names its receiver. Every row click comes back to onClick: the option button
 * opens a reply/delete popup, and any other click, including the popup's own rows, goes to the
 * CommentClickListener with the row position in the view's tag.
 */
package com.lw.xiaocheng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.RemoteImageHelper;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.model.BlogCommentList;
import com.lw.xiaocheng.view.RoundImageView;

import java.util.ArrayList;
import java.util.LinkedList;

public  class BlogCommentAdapter extends BaseAdapter implements View.OnClickListener{
	

	/**
	 * Loads remote avatars into row image views, using a hash of the request token as the cache
	 * key.
	 */
	protected RemoteImageHelper imageLoader = new RemoteImageHelper();
	private Context context;
	/**
	 * Raw list whose elements are cast to BlogCommentList everywhere; the constructor replaces
	 * this default with the caller's list reference, so the caller's later changes are seen on the
	 * next getCount.
	 */
	private LinkedList comments = new LinkedList();
	private CommentClickListener clickListener;
	/**
	 * Compared with each comment's customer id to decide whether delete controls appear.
	 */
	private String currentUserId = null;
    private LayoutInflater inflater;

    /**
     * Comment ids of top-level comments in list order; the id at index i is floor i+1.
     */
    private ArrayList topLevelCommentIds = new ArrayList();

    /**
     * Holds only the most recently opened popup, so onClick can dismiss it before handling the
     * next click.
     */
    private PopupWindow popupWindow;
	private View popupView;
	private SmileyParser textParser = null;

	/**
	 * These span objects are shared by every reply row: nick and receiver nick in blue, separator
	 * and content in grey, and the size span sets 14 dip text.
	 */
	private ForegroundColorSpan nickSpan = new ForegroundColorSpan(Color.rgb(70, 116, 185));
	private ForegroundColorSpan receiveNickSpan = new ForegroundColorSpan(Color.rgb(70, 116, 185));
	private ForegroundColorSpan replyTextSpan = new ForegroundColorSpan(Color.rgb(112, 112, 112));
	private ForegroundColorSpan contentSpan = new ForegroundColorSpan(Color.rgb(112, 112, 112));
	private AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14, true);
    /**
     * Scratch flag that each reply row overwrites in getView before using it.
     */
    boolean isReplyToRoot=false;

    public BlogCommentAdapter(Context context,LinkedList comments,String currentUserId,CommentClickListener clickListener) {
    	this.context = context;
    	inflater = LayoutInflater.from(this.context);
    	this.comments = comments;
		this.currentUserId = currentUserId;
		this.clickListener = clickListener;
		textParser = new SmileyParser(this.context);
    }
    
	@Override
	public int getCount() {		
		// A null list shows as empty and skips rebuilding the floor cache.
		if(comments == null) {
			return 0;
		}
		// Rebuilding here keeps floor numbers in getView in step with the list as it is now.
		topLevelCommentIds.clear();
		topLevelCommentIds = getTopLevelCommentIds();
		return comments.size();
	}

    @Override
	public Object getItem(int position) {
		return  comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@Override
	public int getItemViewType(int position) {
		BlogCommentList comment = (BlogCommentList)comments.get(position);
		// A grandpa id of "0" gives type 0, a main comment; anything else gives type 1, a reply.
		// getViewTypeCount must stay 2 to match these values.
		return (comment.getGrandpaId().equals("0")?0:1);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position , View view , ViewGroup parent) {
		
		BlogCommentList comment = (BlogCommentList)comments.get(position);
		BlogViewHolder mainViewHolder = null;
		ReplyViewHolder replyViewHolder = null;
		
		int type = getItemViewType(position);
		// A new row inflates the layout for its type and stores a holder in its tag; a recycled
		// view already carries the holder for the same type, because recycling respects
		// getItemViewType.
		if (view == null) {
			try {
				if(type == 0) {
					mainViewHolder = new BlogViewHolder(this);
					view = inflater.inflate(R.layout.blogcommentitem, null);
					mainViewHolder.userInfoLayout = (LinearLayout) view.findViewById(R.id.ll_comment_user_content_info);
					mainViewHolder.avatar = (RoundImageView) view.findViewById(R.id.iv_user_logo);
					mainViewHolder.nickText = ((TextView) view.findViewById(R.id.txt_nick));
					mainViewHolder.timeText = ((TextView) view.findViewById(R.id.txt_modifytime));
					mainViewHolder.floorText = (TextView) view.findViewById(R.id.txt_floor);	
					mainViewHolder.contentText = ((TextView) view.findViewById(R.id.txt_content));
					mainViewHolder.optionButton = (ImageView) view.findViewById(R.id.iv_option);
					view.setTag(mainViewHolder);				
				} else if(type == 1) {
					replyViewHolder = new ReplyViewHolder(this);
					view = inflater.inflate(R.layout.commentreplyitem, null);
					replyViewHolder.replyText = ((TextView) view.findViewById(R.id.tv_reply_comment));
					replyViewHolder.deleteButton = (ImageView) view.findViewById(R.id.iv_commentreply_del);
					view.setTag(replyViewHolder);			
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				return view;
			} 
		} else {
			try {
				if(type == 0) {
					mainViewHolder = (BlogViewHolder)view.getTag();
				} else if(type == 1) {
					replyViewHolder = (ReplyViewHolder)view.getTag();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return view;
			}
		}
		
		try{
         if (type == 0) {
                // Smiley parsing runs only on non-empty content.
                if (0 < comment.getContent().length()) {
					 CharSequence spannable = textParser.replaceSmileys(comment.getContent());
					 mainViewHolder.contentText.setText(spannable);
	            }
				 AesEncryptor aesUtil = new AesEncryptor();
				 LogUtils.d("zhouqi", "[BlogCommentListUi] +++++++++++++++++ = " + comment.getNick());
				 LogUtils.d("zhouqi","[BlogCommentListUi] +++++++++++++++++ = "+ comment.getContent());
				 LogUtils.d("zhouqi", "[BlogCommentListUi] user logo name = " + comment.getUserFigure());
				// The avatar token is the figure name Base64-encoded, AES-encrypted, then
				// hex-encoded; an empty figure name shows the default drawable instead of making a
				// request.
				if(!TextUtils.isEmpty(comment.getUserFigure())){
					String png_img = null;
					try {
						String b64 = Base64Utils.encode(comment.getUserFigure());
						png_img = AesEncryptor.bytesToHex(aesUtil.encrypt(b64));
					} catch (Exception e) {
						e.printStackTrace();
					}
					String imageUrl = "http://images.example/zhongxin/index.php?s=Api/Image/getThumb//filename/" + png_img;
					imageLoader.loadImage(mainViewHolder.avatar, imageUrl, R.drawable.face_default, HashUtil.hash(png_img));
				}else{
					mainViewHolder.avatar.setImageResource(R.drawable.face_default);
				}
                mainViewHolder.nickText.setText(comment.getNick());
	        	// The floor number is this comment's position among the top-level ids, followed by
	        	// the suffix literal.
	        	mainViewHolder.floorText.setText(getFloorNumber(comment.getCommentid())+"\u697c");
	            mainViewHolder.timeText.setText(DateUtils.formatTimestamp(comment.getModifytime(), "MM-dd HH:mm:ss"));
				// Row positions are stored in tags so onClick and the listener can tell which
				// comment was touched.
				mainViewHolder.optionButton.setTag(Integer.valueOf(position));
				mainViewHolder.optionButton.setOnClickListener(this);
				mainViewHolder.userInfoLayout.setTag(Integer.valueOf(position));
				mainViewHolder.userInfoLayout.setOnClickListener(this);

            }
            if (type == 1) {
                String nick = comment.getNick();
                String receiveNick = comment.getReceiveNick();
		    	// A reply whose father is a top-level comment leaves out the receiver's nick.
		    	if(isTopLevelComment(comment.getFatherId())) {
                	isReplyToRoot = true;
                } else {
                	isReplyToRoot = false;
                }
                CharSequence content = "";
                if (0 < comment.getContent().length()) {
                	content = textParser.replaceSmileys(comment.getContent());
                }

                // Offsets for nick "Ann" and receiver "Bob": nick spans 0 to 3, the four-character
                // separator spans 3 to 7, and the receiver spans 7 to 10.
                int start = 0;
                int end = nick.length();

                int receiveNickStart = end + " \u56de\u590d ".length();
                int receiveNickEnd = receiveNickStart + receiveNick.length();

                int spanTxtStart = end;
                int spanTxtEnd = spanTxtStart + " \u56de\u590d ".length();

		    	SpannableStringBuilder replay = new SpannableStringBuilder();
                replay.append(nick);
                replay.append(" \u56de\u590d ");

                int spanContentStart;
                int spanContentEnd;
                // When replying to a reply, the text reads nick, separator, receiver, ": ",
                // content; the content span starts at receiveNickEnd, so it also covers the ": ".
                if(!isReplyToRoot) {
                	replay.append(receiveNick);
                	replay.append(": ");
                	replay.append(content);
                	spanContentStart = receiveNickEnd;
                	spanContentEnd = replay.length();
                	replay.setSpan(nickSpan, start, end,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	            	replay.setSpan(replyTextSpan, spanTxtStart, spanTxtEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                	replay.setSpan(receiveNickSpan, receiveNickStart, receiveNickEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                	replay.setSpan(contentSpan, spanContentStart, spanContentEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                	replay.setSpan(textSizeSpan, 0, spanContentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                	// When replying to the root, the text reads nick, separator, ": ", content;
                	// the grey content span starts right after the nick and so also covers the
                	// separator.
                	replay.append(": ");
                	replay.append(content);
                	spanContentStart = spanTxtStart;
                	spanContentEnd = replay.length();

		        	replay.setSpan(nickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                	replay.setSpan(contentSpan, spanContentStart, spanContentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                	replay.setSpan(textSizeSpan, 0, spanContentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
				replyViewHolder.replyText.setText(replay);
				replyViewHolder.replyText.setTag(Integer.valueOf(position));
				replyViewHolder.replyText.setOnClickListener(this);
                // Only the author of a reply sees its delete button; INVISIBLE rather than GONE
                // keeps the button's space, so the row layout does not shift.
                if(comment.getCustomerid().equals(currentUserId)) {
					replyViewHolder.deleteButton.setVisibility(View.VISIBLE);
                }else {
					replyViewHolder.deleteButton.setVisibility(View.INVISIBLE);
                }
				replyViewHolder.deleteButton.setTag(Integer.valueOf(position));
				replyViewHolder.deleteButton.setOnClickListener(this);
	      	}
		} catch (Exception e){
            e.printStackTrace();
        }
		return view;
	}

	/**
	 * Returns the index of the matching id plus one, and the last match wins. With ids [a, b, c],
	 * "c" gives 3, and an id that is not in the list gives 1.
	 */
	private int getFloorNumber(String commtId) {
		int index = 0;		
		if(topLevelCommentIds != null && topLevelCommentIds.size() > 0) {
			for(int i = 0 ;i < topLevelCommentIds.size() ;i++) {
				if(commtId.equals(topLevelCommentIds.get(i))) {
					index = i;
				}
			}
		}
		return index+1;
	}

	/**
	 * A comment is top-level only when both its father and grandpa ids are "0".
	 */
	private ArrayList getTopLevelCommentIds() {
		ArrayList tmpCommentIds = new ArrayList();
		for(int i = 0 ;i < comments.size() ;i++) {
			if("0".equals(((BlogCommentList)comments.get(i)).getFatherId()) && 
					"0".equals(((BlogCommentList)comments.get(i)).getGrandpaId())) {
				tmpCommentIds.add(((BlogCommentList)comments.get(i)).getCommentid());
			}
		}
		return tmpCommentIds;
	}

	
	/**
	 * Scans the whole list for each reply row and is true when commentId belongs to a comment
	 * whose father and grandpa are both "0".
	 */
	private boolean isTopLevelComment(String commentId) {
		boolean isTopLevel = false;		
		for(int i = 0 ;i < comments.size() ;i++) {
			
			if(commentId.equals(((BlogCommentList)comments.get(i)).getCommentid()) &&
					"0".equals(((BlogCommentList)comments.get(i)).getFatherId()) &&
					"0".equals(((BlogCommentList)comments.get(i)).getGrandpaId())) {
				isTopLevel = true;
			}
		}
		return isTopLevel;
	}
	
	
	@Override
	public void onClick(View v) {
		// Any open popup closes first, so a click on one of its rows also dismisses it.
		if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Only the option button is handled here.
		if(v.getId() == R.id.iv_option) {
			int position = ((Integer)v.getTag()).intValue();
			LogUtils.d("CommentListAdapter", "onClick,btn_option,position=" + position);
			showCommentPopup(v, position);
		}else {	
			// All other clicks go to the listener: user info, reply text, delete button, and the
			// popup's reply and delete rows.
			clickListener.click(v);
		}
	}

    /**
     * Builds and shows the reply/delete popup next to the option button of the given row.
     */
    private void showCommentPopup(View v ,int position) {
		try {
			LayoutInflater layoutinflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = layoutinflater.inflate(R.layout.commentpopupwindow, null);			
			// Measuring with unspecified sizes gives the popup's measured width and height before
			// it is shown; the offsets below need them.
			popupView.measure(0, 0);
			LinearLayout replyComment = (LinearLayout)popupView.findViewById(R.id.ll_comment_reply);
			LinearLayout deleteComment = (LinearLayout)popupView.findViewById(R.id.ll_comment_del);
			TextView divierGap = (TextView)popupView.findViewById(R.id.tv_divier_gap);
			popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			boolean isCurrentUser = false;
			// The delete row and its divider show only on the current user's own comment.
			isCurrentUser = ((BlogCommentList)comments.get(position)).getCustomerid().equals(currentUserId) ;
			if(isCurrentUser) {
				divierGap.setVisibility(View.VISIBLE);
				deleteComment.setVisibility(View.VISIBLE);
			} else {
				divierGap.setVisibility(View.GONE);
				deleteComment.setVisibility(View.GONE);
			}
			replyComment.setTag(Integer.valueOf(position));
			replyComment.setOnClickListener(this);
			deleteComment.setTag(Integer.valueOf(position));
			deleteComment.setOnClickListener(this);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setAnimationStyle(R.style.comm_anim_style);		
			// A background together with outside-touchable lets a touch outside the popup dismiss
			// it.
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			int []location = new int[2];
			v.getLocationOnScreen(location);
			int anchorLoc = v.getHeight();
			int height = popupWindow.getContentView().getMeasuredHeight();
			int width = popupWindow.getContentView().getMeasuredWidth();
			if(isCurrentUser) {
				// A y offset of -(height+anchor)/2 centres the popup vertically on the button. For
				// example, with a 40px anchor and a 60px popup, the offset is -50, so the popup
				// sits 10px above the anchor top. The own-comment popup, which is wider, is
				// shifted left by its full width plus 20; the other popup by half its width plus
				// 20.
				popupWindow.showAsDropDown(v, -width - 20 ,-(height+anchorLoc)/2);
			} else {
				popupWindow.showAsDropDown(v, -(width/2) - 20 ,-(height+anchorLoc)/2);
			}
			
			popupWindow.update();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
