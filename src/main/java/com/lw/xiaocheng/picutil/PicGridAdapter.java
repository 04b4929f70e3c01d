package com.lw.xiaocheng.picutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lw.xiaocheng.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 选图网格：第 0 格为拍照，其后为本地图片缩略图
 */
public class PicGridAdapter extends BaseAdapter {

	private final Context context;
	private final List<String> paths;
	private final GridView grid;

	public PicGridAdapter(Context context, List<String> paths, GridView grid) {
		this.context = context;
		this.paths = paths;
		this.grid = grid;
	}

	@Override
	public int getCount() {
		// One extra cell for the camera, so an empty path list still shows one cell.
		return paths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 is the camera cell and has no path.
		return position == 0 ? null : paths.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A height equal to the column width makes each cell square.
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, grid.getColumnWidth()));
		}
		if (position == 0) {
			// A recycled view may still have a thumbnail load pending, and it would replace the
			// camera icon.
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageResource(R.drawable.addpic);
		} else {
			ImageLoader.getInstance().displayImage("file://" + paths.get(position - 1), imageView);
		}
		return imageView;
	}
}
