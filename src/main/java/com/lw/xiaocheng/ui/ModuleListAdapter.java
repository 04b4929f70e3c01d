/*
 * Binds each blog post in ModuleListUi.blogItems to a list row. Each row gets the nick, a relative
 * creation time, the title and content with smileys, the praise and comment counts, the avatar and
 * a nested picture grid. Taps on the praise and comment areas go to listeners built on every bind
 * with the row's position. refresh and loadData only start ModuleListRefreshTask on a new thread,
 * and that task posts a message to ModuleListUi's handler.
 */
package com.lw.xiaocheng.ui;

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
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.SmileyParser;
import com.lw.xiaocheng.view.RoundImageView;
import com.lw.xiaocheng.view.ViewFinder;

public class ModuleListAdapter extends BaseAdapter {
	private Context context; // 运行上下文
	private LayoutInflater inflater; // 界面生成器
	final ModuleListUi owner;

	public ModuleListAdapter(ModuleListUi owner, Context context) {
		this.owner = owner;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh() {
		this.loadData();
	}
	public void loadData() {
		ModuleListRefreshTask task = new ModuleListRefreshTask(this);
		new Thread(task).start();
	}

	@Override
	public int getCount() {
		// The row count comes straight from owner.blogItems; the adapter keeps no copy of its own.
		return owner.blogItems.size();
	}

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
		// Only the inflated layout is reused from convertView. Every child view, listener and grid
		// adapter is set again on each call, so a recycled row shows nothing from its earlier
		// post.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.module_list_item, null);
		}
		TextView nick = ViewFinder.find(convertView, R.id.tv_nick);
		TextView createTime = ViewFinder
				.find(convertView, R.id.tv_create_time);
		TextView content = ViewFinder
				.find(convertView, R.id.tv_content);
		TextView praiseCount = ViewFinder
				.find(convertView, R.id.tv_praise_count);
		TextView commentCount = ViewFinder.find(
				convertView, R.id.tv_comment_count);
		RoundImageView logo = (RoundImageView) ViewFinder
				.find(convertView, R.id.logo);
		RelativeLayout praiseControl = ViewFinder
				.find(convertView, R.id.rl_praise_control);
		RelativeLayout commentControl = ViewFinder
				.find(convertView, R.id.rl_comment_control);
		GridView imgContainer = ViewFinder.find(convertView, R.id.gv_module_img_container);
		// New listeners are created on each bind so the position they capture matches the row now
		// shown.
		praiseControl
				.setOnClickListener(new PraiseClickListener(this, position));
		commentControl.setOnClickListener(new CommentClickListener(this, position));
		BlogList customerBlog = owner.blogItems.get(position);
		
		String picDir = customerBlog.getPicpaths();
		// A row with no picture paths hides the grid and removes its adapter, so a recycled row
		// shows no old images.
		if(picDir!=null&&picDir.length()>0&&!picDir.equals("")){
			imgContainer.setVisibility(View.VISIBLE);
			String[] picPahts = picDir.split(",");
			// The grid has at most three columns in one row: 2 paths give 2 columns, and 5 paths
			// give 3 columns. Its width is the column count times a third of the screen width, so
			// 1080 px with 3 columns gives 360 * 3 = 1080.
			int numColumns = 3;
			if(picPahts.length<4){
				numColumns = picPahts.length;
			}
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgContainer.getLayoutParams();
			layoutParams.width = owner.screenWidth/6*2*numColumns;
			imgContainer.setLayoutParams(layoutParams);
			imgContainer.setNumColumns(numColumns);
			// The cell count passed is numColumns, so only the first three paths get cells, while
			// the full string goes along for the photo viewer.
			ModuleImageAdapter adapter = new ModuleImageAdapter(owner, numColumns, picDir); 
			imgContainer.setClickable(false);
			imgContainer.setAdapter(adapter);
		}else{
			imgContainer.setVisibility(View.GONE);
			imgContainer.setAdapter(null);
		}

		String mPicDir = null;
		AesEncryptor aesEncryptor = new AesEncryptor();
		String logoPath = null;
		LogUtils.d("ModuleListUi", "[ModuleListUi] user logo name = " + customerBlog.getUserFigure());
		// A null or empty user figure falls back to the default face. Otherwise the name is
		// Base64-, AES- and hex-encoded into a thumbnail address, and the hash of that encoded
		// name is the cache key.
		if (!TextUtils.isEmpty(customerBlog.getUserFigure())) {
			try {
				logoPath = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(customerBlog.getUserFigure())));
			} catch (Exception e) {
				e.printStackTrace();
			}

			String serverAddress = "http://app.example/main/";
			String imageAction = "index.php?s=Api/Image/getThumb//filename/";
			mPicDir = serverAddress + imageAction + logoPath;
			
			LogUtils.d("devlog", "modl========= mPicDir = " + mPicDir);

			ModuleListUi.imageHelper.loadImage(logo, mPicDir, R.drawable.face_default,
					HashUtil.hash(logoPath));
		}else{
			logo.setImageResource(R.drawable.face_default);
		}

		nick.setText(customerBlog.getNick());
		String timeForm = "yyyy-MM-dd HH:mm:ss";
		// The timestamp is first formatted as yyyy-MM-dd HH:mm:ss text, then handed to
		// formatRelativeTime.
		String time = DateUtils
				.formatTimestamp(customerBlog.getCreatetime(), timeForm);
		String relativeTime = DateUtils.formatRelativeTime(time);
		createTime.setText(relativeTime);
		
		String title = "";
		// A non-empty title is wrapped in 【】 and put in front of the content, so both go through
		// the smiley parser as one text.
		if(!TextUtils.isEmpty(customerBlog.getTitle())){
			title = "【" + customerBlog.getTitle() +"】";
		}
		
		SmileyParser parser = new SmileyParser(context);
		CharSequence contentText = parser.replaceSmileys(title+customerBlog.getContent());
		content.setText(contentText);

		praiseCount.setText(customerBlog.getPraisenum());
		commentCount.setText(customerBlog.getCommentnum());

		return convertView;
	}
}
