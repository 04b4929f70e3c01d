/*
 * Binds FragmentBlog's blogList to feed rows. Each row gets the poster's avatar, an optional grid
 * of picture thumbnails, the title and content with smileys, the nickname, a relative post time,
 * praise and comment counts, and the module name. Praise and comment click listeners point back to
 * the fragment. Image URLs are built from the stored file name after Base64 encoding, AES
 * encryption and hex encoding. Every call reads the fragment's list, with no copy kept, and
 * loadData only posts what=0 to the fragment's handler.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.ui.AppConstants;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.view.RoundImageView;
import com.lw.xiaocheng.view.ViewFinder;

public class BlogListAdapter extends BaseAdapter {
	final FragmentBlog fragment;

	private Context context;

	private LayoutInflater inflater;

	public BlogListAdapter(FragmentBlog fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		loadData();
	}

	public void loadData() {
		Thread thread = new Thread(new BlogLoadRunnable(this));
		thread.start();
	}

	@Override
	public int getCount() {
		return this.fragment.blogList.size();
	}

	/**
	 * Returns null for every position; the row's listeners look blogs up in fragment.blogList by
	 * position instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no holder: recycled rows reuse the inflated view, and each child is looked up
		// through ViewFinder on every bind.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.bloglistitem, null);
		}
		RoundImageView logo = (RoundImageView) ViewFinder.find(convertView, R.id.iv_user_logo);
		TextView contentText = (TextView) ViewFinder.find(convertView, R.id.tv_content);
		TextView nickText = (TextView) ViewFinder.find(convertView, R.id.tv_nick);
		TextView timeText = (TextView) ViewFinder.find(convertView, R.id.tv_create_time);
		TextView praiseCount = (TextView) ViewFinder.find(convertView, R.id.tv_praise_count);
		TextView commentCount = (TextView) ViewFinder.find(convertView, R.id.tv_comment_count);
		TextView moduleTypeText = (TextView) ViewFinder.find(convertView, R.id.tv_module_type);
		GridView imgGridView = (GridView) ViewFinder.find(convertView, R.id.gv_module_img_container);
		
		// These containers get fresh listeners on every bind, so a recycled row never keeps the
		// position of the blog it showed before.
		RelativeLayout praiseControl = (RelativeLayout) ViewFinder.find(convertView, R.id.rl_praise_control);
		RelativeLayout commentControl = (RelativeLayout) ViewFinder.find(convertView, R.id.rl_comment_control);
		
		//预先设置获取数据
		BlogList blog = (BlogList) this.fragment.blogList.get(position);
		AesEncryptor encryptor = new AesEncryptor();
		String encodeResult = null;
		//设置用户logo
		LogUtils.d("devlog", "[FragmentBlog] user logo name = " + blog.getUserFigure());
		// A null or empty avatar name shows the default face. Otherwise the name is encoded like
		// the other image paths, and its hex string, hashed, is also passed to loadImage.
		if (!TextUtils.isEmpty(blog.getUserFigure())) {
			try {
				encodeResult = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(blog.getUserFigure())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			String imgUrl = "http://app-server.example/zhongxin/index.php?s=Api/Image/getThumb//filename/"+encodeResult;
			this.fragment.activity.getImageHelper().loadImage(logo, imgUrl, R.drawable.face_default, HashUtil.hash(encodeResult));
		} else {
			logo.setImageResource(R.drawable.face_default);
		}
		//设置图片
		String picpaths = blog.getPicpaths();
		if ((picpaths != null) && (picpaths.length() > 0) && (!(picpaths.equals("")))) {
			imgGridView.setVisibility(View.VISIBLE);
			String[] pics = picpaths.split(",");
			//设置图片列数
			int numberColumns = 0;
			// One to three pictures use that many columns, and four or more are capped at three;
			// e.g. five comma-separated paths give 3 columns.
			if (pics.length < 4) {
				numberColumns = pics.length;
			} else {
				numberColumns = 3;
			}
			//设置装载图片的GridView宽度
			LinearLayout.LayoutParams gridlp = (LinearLayout.LayoutParams) imgGridView.getLayoutParams();
			// Each column is a third of the screen width, with the integer division done first.
			// Width 1080 gives 1080/6*2 = 360 per column, so two columns make the grid 720 wide.
			gridlp.width = (this.fragment.activity.screenWidth / 6 * 2 * numberColumns);
			imgGridView.setLayoutParams(gridlp);
			imgGridView.setNumColumns(numberColumns);
			// A new image adapter is built on each bind from the full comma-joined string and the
			// column count.
			BlogImageAdapter adapter = new BlogImageAdapter(this.fragment, numberColumns, picpaths);
			//设置不可点击
			imgGridView.setClickable(false);
			imgGridView.setAdapter(adapter);
		} else {
			// Clearing the adapter keeps a recycled row from showing the previous blog's pictures.
			imgGridView.setVisibility(View.GONE);
			imgGridView.setAdapter(null);
		}
		// The bracketed title is put before the content ahead of smiley parsing. When the content
		// is empty the whole text is blank, title included.
		String title = "";
		//填写帖子标题
		if ((blog.getTitle() != null) && (!(blog.getTitle().equals("")))
				&& (0 < blog.getTitle().length())) {
			title = new StringBuilder("【").append(blog.getTitle()).append("】").toString();
		}

		//填写帖子文字内容
		contentText.setText(0 < blog.getContent().length() ? new SmileyParser(this.context).replaceSmileys(new StringBuilder(String.valueOf(title)).append(blog.getContent()).toString()) : "");
		//填写帖子昵称
		nickText.setText(blog.getNick());
		//填写发帖时间
		timeText.setText(DateUtils.formatRelativeTime(DateUtils.formatTimestamp(blog.getCreatetime(),"yyyy-MM-dd HH:mm:ss")));
		//填写点赞人数
		praiseCount.setText(blog.getPraisenum());
		//填写评论人数
		commentCount.setText(blog.getCommentnum());
		// blogtypeid is one-based: "1" reads MODULE_NAMES[0], and a non-numeric id throws
		// NumberFormatException.
		int moduleType = Integer.parseInt(blog.getBlogtypeid()) - 1;
		moduleTypeText.setText(AppConstants.MODULE_NAMES[moduleType]);
		
		//添加点赞监听
		praiseControl.setOnClickListener(new BlogPraiseClickListener(this, position));
		//添加评论监听
		commentControl.setOnClickListener(new BlogCommentClickListener(this, position));

		return convertView;
	}
	
}
