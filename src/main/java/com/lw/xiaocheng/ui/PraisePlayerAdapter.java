/*
 * List adapter for the players in a praise event. Each row shows player id and nick, the praise
 * count and an add-praise button. `owner.praiseInfo` and each player's status decide whether that
 * button is clickable. `refresh` starts a thread running a `NotifyRunnable` for this adapter, and
 * `handler` is a `RefreshHandler` bound to the thread that builds the adapter.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.PraisePlayerList;

public class PraisePlayerAdapter extends BaseAdapter{ 
    @SuppressLint("HandlerLeak")
	Handler handler = new RefreshHandler(this);
    private Context context;
    private LayoutInflater inflater;
	final PraiseInfoUi owner;
    public PraisePlayerAdapter(PraiseInfoUi _ui,Context c){
    	super();
    	owner=_ui;
        this.context = c;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Delegates to `loadPraisePlayers`; each call starts a new thread.
     */
    public void refresh() {
    	loadPraisePlayers();
    }
    
    public void loadPraisePlayers() {
    	new Thread(new NotifyRunnable(this)).start();
    }
    
    /**
     * Row count follows `owner.players`, so changes to that list need a data-set notification.
     */
    public int getCount(){
        return owner.players.size();
    }
      
    /**
     * Returns null and 0, so row data is read from `owner.players`, not through the adapter.
     */
    public Object getItem(int position) {
        return null;
    }
      
    public long getItemId(int position) {
        return 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent){
    	ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.praiseplayerlistitem, null);
            holder = new ViewHolder();
            holder.firstView = (TextView) convertView.findViewById(R.id.tv_player_info);
            holder.secondView = (TextView) convertView.findViewById(R.id.tv_praisenum);
            holder.thirdView = (TextView) convertView.findViewById(R.id.tv_addpraise);
            // Saves the layout's original button text under the key `R.id.tv_addpraise`, so a
            // recycled row that showed the awarded text can get it back.
            holder.thirdView.setTag(R.id.tv_addpraise, holder.thirdView.getText());
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        PraisePlayerList ii=(PraisePlayerList)owner.players.get(position);
        // Builds the label from player id and nick, e.g. id "7" and nick "abc" give "7号选手(abc)".
        String firstInfo=ii.getPlayerid()+"号选手("+ii.getNick()+")";
        holder.firstView.setText(firstInfo);
        holder.secondView.setText(ii.getPraisenum());
        // The button's content description carries this row's player id.
        holder.thirdView.setContentDescription(ii.getPlayerid());
        // `getIsover` must hold an integer string, or `parseInt` throws. When it is 1, the
        // button's click listener is removed and its text is left as it was.
        if(Integer.parseInt(owner.praiseInfo.getIsover())==1){
        	holder.thirdView.setOnClickListener(null);
        }else{
        	// Status "2" replaces the button text with the awarded label and removes the click
        	// listener.
        	if(ii.getStatus().equals("2")){
        		holder.thirdView.setText("已领奖");
        		holder.thirdView.setOnClickListener(null);
        	}else{
        		// Restores the saved original text, needed because a recycled row may still show
        		// the awarded label.
        		holder.thirdView.setText((CharSequence)holder.thirdView.getTag(R.id.tv_addpraise));
        		holder.thirdView.setOnTouchListener(new TextColorTouchListener(this,holder.firstView));
        		holder.thirdView.setOnClickListener(new PraiseClickListener2(this));
        	}
        }
        return convertView;
    }

}
