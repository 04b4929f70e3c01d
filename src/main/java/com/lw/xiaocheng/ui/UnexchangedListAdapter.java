/*
 * Supplies rows for the unexchanged-card list from card.unexchangedCards, caching each row's views
 * in a CardViewHolder stored as the row tag. For each row it fills name, code and biaodi and picks
 * a background by type. It then compares a current time in seconds with the card's exchangetime
 * through DateUtils.getDayDiff to choose the expiry label. The delete icon's clicks go to the card
 * screen, with the row index as the tag.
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
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.Map;

/************************************************************************
*   UnexchangedListAdapter
*   未兑换卡：ViewPager的ListView载体的信息Adapter类。 
************************************************************************/
public class UnexchangedListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;  // ListView的渲染器
	private Context context = null;          // 上下文对象
	final MyCashCard card;

	public UnexchangedListAdapter(MyCashCard card, Context context) {
		this.card = card;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 获取需要渲染的行数。
	 */
	@Override
	public int getCount() {
		// Requires unexchangedCards to be non-null whenever the ListView asks for the count.
		return card.unexchangedCards.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return placeholders; UnexchangedItemClickListener reads
		// unexchangedCards by position instead.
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
		
		LogUtils.d("MyCashCard", "getView, position="+position+" converView="+convertView);
		CardViewHolder holder;
		// A new row has its views looked up once and saved in a holder. A recycled row reuses the
		// holder from its tag, so its views still show the previous card until they are
		// overwritten below.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.unexchangedlistitem, null);
			holder = new CardViewHolder(card);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
			holder.codeText = (TextView)convertView.findViewById(R.id.tv_code);
			holder.biaodiText = (TextView)convertView.findViewById(R.id.tv_biaodi);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
			holder.expireText = (TextView)convertView.findViewById(R.id.tv_expire);
			holder.layout = (LinearLayout)convertView.findViewById(R.id.ll_unexchanged);
			holder.deleteButton = (ImageView)convertView.findViewById(R.id.iv_unexchangedcard_del);
			convertView.setTag(holder);
		}else{
			holder = (CardViewHolder)convertView.getTag();
		}
		
		Drawable drawable = card.getResources().getDrawable(R.drawable.img_xin);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to 25x25
		// before attaching it.
		drawable.setBounds(0, 0, 25, 25);
		holder.nameText.setCompoundDrawables(drawable, null, null, null);
		try{
			
			if(card.unexchangedCards != null && card.unexchangedCards.size() > 0) {
				holder.nameText.setText((CharSequence)((Map)card.unexchangedCards.get(position)).get("name"));
				holder.biaodiText.setText((CharSequence)((Map)card.unexchangedCards.get(position)).get("biaodi"));
				holder.codeText.setText((CharSequence)((Map)card.unexchangedCards.get(position)).get("code"));
				String type = (String)((Map)card.unexchangedCards.get(position)).get("type");
				// Only types 01 and 02 set a background, so a recycled row with any other type
				// keeps its earlier one.
				if("01".equals(type)){
					holder.layout.setBackgroundResource(R.drawable.my_bg);
				} else if("02".equals(type)){
					holder.layout.setBackgroundResource(R.drawable.my_bg_1);
				}
				
				// 优先使用服务器时间，否则使用客户端当前时间（秒）
				Long time;
				// serverTime is parsed as seconds; without it the device clock is used, so
				// 1700000000123 ms becomes 1700000000 s.
				if( card.serverTime!=null )
					time = Long.parseLong( card.serverTime );
				else
					time = System.currentTimeMillis()/1000;

				// A missing or non-numeric exchangetime throws here, and the catch leaves the row
				// partly filled.
				Long exchangeTime = Long.parseLong((String)((Map)card.unexchangedCards.get(position)).get("exchangetime"));
				int daydiff = DateUtils.getDayDiff(time, exchangeTime);

				
				LogUtils.d("MyCashCard", " 系统时间或客户端当前时间="+ DateUtils.formatTimestamp(time.toString(), "MM-dd HH:mm:ss") +
						" 卡兑换截止时间=" + DateUtils.formatTimestamp((String)((Map)card.unexchangedCards.get(position)).get("exchangetime"), "MM-dd HH:mm:ss"));
				LogUtils.d("MyCashCard", " daydiff=" + daydiff +
						" 系统时间=" + time + " 卡兑换截止时间=" + exchangeTime);

				
				// A daydiff of 0 shows the expired text and hides the expiry label. Values 1 and 2
				// show today and tomorrow, and 3 shows the date as MM.dd. Each of these hides the
				// delete button. Any other value touches none of these views, so a recycled row
				// keeps their earlier state.
				if(0 == daydiff) {
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.VISIBLE);
					holder.timeText.setText(R.string.txt_hasexpired_txt);
					holder.expireText.setVisibility(View.INVISIBLE);
					holder.deleteButton.setVisibility(View.GONE);
				} else if(1 == daydiff) {
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.VISIBLE);
					holder.timeText.setText("今日");
					holder.expireText.setVisibility(View.VISIBLE);
					holder.expireText.setText(R.string.txt_expire_txt);
					holder.deleteButton.setVisibility(View.GONE);
				} else if(2 == daydiff) {
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.VISIBLE);
					holder.timeText.setText("明日");
					holder.expireText.setVisibility(View.VISIBLE);
					holder.expireText.setText(R.string.txt_expire_txt);
					holder.deleteButton.setVisibility(View.GONE);
				} else if(3 == daydiff) {
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.VISIBLE);
					String myDate = DateUtils.formatTimestamp((String)((Map)card.unexchangedCards.get(position)).get("exchangetime"), "MM.dd");
					holder.timeText.setText(myDate);
					holder.expireText.setVisibility(View.VISIBLE);
					holder.expireText.setText(R.string.txt_expire_txt);
					holder.deleteButton.setVisibility(View.GONE);
				}

				// The tag carries the row index to the card screen, which receives the delete
				// button's clicks.
				holder.deleteButton.setTag(position);
				holder.deleteButton.setOnClickListener(card);
			}
		}catch(Exception e){
			e.printStackTrace();
		} 
		

		return convertView;
	}
}
