/*
 * Lists owner.rules as a table with three columns: action, points added each time, and daily point
 * cap. A header row comes before the rules. Row views are inflated from integral_rules_item only
 * when convertView is null, and are otherwise reused. getItem and getItemId return fixed
 * placeholders.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.IntegralRules;
import com.lw.xiaocheng.view.ViewFinder;

class IntegralRulesAdapter extends BaseAdapter {
	final IntegralInfoUi owner;

	public IntegralRulesAdapter(IntegralInfoUi ui, Context context) {
		owner = ui;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// The extra row is the header, so three rules give four rows.
		return owner.rules.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private LayoutInflater inflater;

	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.integral_rules_item,null);
		}
		TextView action = (TextView) ViewFinder.find(
				convertView, R.id.tv_integral_action);
		TextView integralCount = (TextView) ViewFinder.find(
				convertView, R.id.tv_integral_count);
		TextView toplimit = (TextView) ViewFinder.find(
				convertView, R.id.tv_integral_toplimit);

		// the first row is the table header
		if(position==0)
		{
			action.setText("操作");
			action.setTextSize(16);
			integralCount.setText("每次加");
			integralCount.setTextSize(16);
			toplimit.setText("每日积分上限");
			toplimit.setTextSize(16);
		}
		else {
			// Positions are shifted by one to make room for the header, so position p shows
			// rules.get(p - 1). With three rules, positions 1–3 show rules 0–2.
			action.setText(((IntegralRules) owner.rules.get(position-1)).getAction());
			integralCount.setText(((IntegralRules) owner.rules.get(position-1)).getIntegralCount());
			toplimit.setText(((IntegralRules) owner.rules.get(position-1)).getToplimit());
		}
		return convertView;
	}

}
