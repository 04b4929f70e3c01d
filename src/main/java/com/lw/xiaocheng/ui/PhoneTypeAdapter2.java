/*
 * List adapter that shows each `PhoneType` in `ui.secondLevelList` as a one-line title row.
 * `refresh` and `loadPhoneTypes` start a thread running `PhoneTypeRefreshTask`, which posts code 2
 * back to `handler`. `PhoneTypeRefreshHandler` then calls `notifyDataSetChanged` on
 * `ui.subTypeAdapter` on the handler's thread.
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
import com.lw.xiaocheng.model.PhoneType;

public class PhoneTypeAdapter2 extends BaseAdapter{ 
    /**
     * Created in a field initializer, so the handler is bound to the looper of the thread that
     * builds this adapter.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new PhoneTypeRefreshHandler(this);
    private Context context;
    private LayoutInflater inflater;
	final PhoneUi ui;
    public PhoneTypeAdapter2(PhoneUi _ui, Context c){
    	super();
    	ui=_ui;
        this.context = c;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Does no work of its own; it delegates to `loadPhoneTypes`.
     */
    public void refresh() {
    	loadPhoneTypes();
    }
    
    public void loadPhoneTypes() {
    	// Each call starts a new thread, so repeated refreshes each post their own code-2 message.
    	new Thread(new PhoneTypeRefreshTask(this)).start();
    }
    
    /**
     * Row count follows the shared list on the UI object, so any change to that list must be
     * followed by a data-set notification.
     */
    public int getCount(){
        return ui.secondLevelList.size();
    }
      
    /**
     * Returns null for every position, so callers can't get row data through the adapter.
     */
    public Object getItem(int position) {
        return null;
    }
      
    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Reuses recycled rows through the holder stored in the view tag, so `findViewById` runs only
     * when a row is first inflated.
     */
    public View getView(int position, View convertView, ViewGroup parent){
    	PhoneTypeViewHolder holder;
        if (convertView == null) {
        	holder = new PhoneTypeViewHolder(this);
            convertView = inflater.inflate(R.layout.phonetype2item, null);
            holder.title = (TextView) convertView.findViewById(R.id.info_title);
            convertView.setTag(holder);
        } else {
            holder=(PhoneTypeViewHolder)convertView.getTag();
        }
        // The cast requires every element of `secondLevelList` to be a `PhoneType`.
        PhoneType ii=(PhoneType)ui.secondLevelList.get(position);
        holder.title.setText(ii.getTname());
        return convertView;
    }

}
