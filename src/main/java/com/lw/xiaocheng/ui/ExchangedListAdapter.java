/*
 * Supplies the rows of the exchanged-card list straight from card.exchangedCards, a list of maps
 * held by the MyCashCard screen, with no copy of its own. Each row shows name, code and biaodi,
 * picks a background by type, and sends its delete icon's clicks to the card screen.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;

import java.util.Map;

public class ExchangedListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;  // ListView的渲染器
	private Context context = null;          // 上下文对象
	final MyCashCard card;

	public ExchangedListAdapter(MyCashCard card, Context context) {
		this.card = card;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 获取需要渲染的行数。
	 */
	@Override
	public int getCount() {
		// Requires exchangedCards to be non-null whenever the ListView asks for the count.
		return card.exchangedCards.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return placeholders; ExchangedItemClickListener reads
		// exchangedCards by position instead.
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
		ImageView deleteImage = (ImageView)convertView.findViewById(R.id.iv_exchangedcard_del);
		Drawable drawable = card.getResources().getDrawable(R.drawable.img_xin);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to 25x25
		// before attaching it.
		drawable.setBounds(0, 0, 25, 25);
		nameText.setCompoundDrawables(drawable, null, null, null);
		try{
			if(card.exchangedCards != null && card.exchangedCards.size() > 0) {
				nameText.setText((CharSequence)((Map)card.exchangedCards.get(position)).get("name"));
				biaodiText.setText((CharSequence)((Map)card.exchangedCards.get(position)).get("biaodi"));
				codeText.setText((CharSequence)((Map)card.exchangedCards.get(position)).get("code"));
				String type = (String)((Map)card.exchangedCards.get(position)).get("type");
				// Only types 01 and 02 set a background, so a recycled row with any other type
				// keeps its earlier one.
				if("01".equals(type)){
					layout.setBackgroundResource(R.drawable.my_bg);
				} else if("02".equals(type)){
					layout.setBackgroundResource(R.drawable.my_bg_1);
				}
				// The tag carries the row index to the card screen, which receives this icon's
				// clicks.
				deleteImage.setTag(position);
				deleteImage.setOnClickListener(card);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		

		return convertView;
	}
}
