/*
 * Supplies the rows of the expired list from card.exchangingCards, held by the MyCashCard screen,
 * reusing the exchangedlistitem row layout. Each row shows name, code and biaodi and picks a
 * background by type. Unlike the other two adapters, it attaches no delete handler.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.Map;

public class ExpiredListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;  // ListView的渲染器
	private Context context = null;          // 上下文对象
	final MyCashCard card;

	public ExpiredListAdapter(MyCashCard card, Context context) {
		this.card = card;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 获取需要渲染的行数。
	 */
	@Override
	public int getCount() {
		// Requires exchangingCards to be non-null whenever the ListView asks for the count.
		return card.exchangingCards.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return placeholders; ExpiredItemClickListener reads
		// exchangingCards by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 实现ListView的渲染处理。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.exchangedlistitem, null);
		}
		// 找出3个待显示的信息文本
		TextView nameText = (TextView)convertView.findViewById(R.id.tv_name);
		TextView codeText = (TextView)convertView.findViewById(R.id.tv_code);
		TextView biaodiText = (TextView)convertView.findViewById(R.id.tv_biaodi);
		LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.ll_exchanged);

		Drawable drawable = card.getResources().getDrawable(R.drawable.img_xin);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to 25x25
		// before attaching it.
		drawable.setBounds(0, 0, 25, 25);
		nameText.setCompoundDrawables(drawable, null, null, null);
		try{
			if(card.exchangingCards != null && card.exchangingCards.size() > 0) {
				nameText.setText((CharSequence)((Map)card.exchangingCards.get(position)).get("name"));
				biaodiText.setText((CharSequence)((Map)card.exchangingCards.get(position)).get("biaodi"));

				codeText.setText((CharSequence)((Map)card.exchangingCards.get(position)).get("code"));
				String type = (String)((Map)card.exchangingCards.get(position)).get("type");
				// Only types 01 and 02 set a background, so a recycled row with any other type
				// keeps its earlier one.
				if("01".equals(type)){
					layout.setBackgroundResource(R.drawable.my_bg);
				} else if("02".equals(type)){
					layout.setBackgroundResource(R.drawable.my_bg_1);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return convertView;
	}
}
