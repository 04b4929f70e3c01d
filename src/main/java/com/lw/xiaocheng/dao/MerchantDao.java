/*
 * Saves one merchant profile per customerid and siteid pair into the merchant table. It updates
 * the row when that pair is already present and inserts a new row otherwise.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.MerchantInfo;

public class MerchantDao extends BaseDao {

	public MerchantDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "merchant";
	}

	/**
	 * Writes the eight columns listed by getColumns. The two where arguments are filled inside the
	 * try in placeholder order, and exceptions from the lookup or the write are printed, not
	 * rethrown.
	 */
	public boolean saveMerchant(MerchantInfo mi){
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("customerid", mi.getCustomerid());
		values.put("siteid", mi.getSiteid());
		values.put("name", mi.getName());
		values.put("des", mi.getDes());
		values.put("hangye", mi.getHangye());
		
		values.put("linkman", mi.getLinkman());
		values.put("linktel", mi.getLinktel());
		values.put("address", mi.getAddress());
		String wheresql = "customerid=? and siteid=?";
		String [] whereArgs = new String[2];
		
		try {
			//已经存在则更新，否则创建
			whereArgs[0] = mi.getCustomerid();
			whereArgs[1] = mi.getSiteid();
			boolean exists = this.exists(wheresql,whereArgs);
			if(exists){
				update(values, wheresql, whereArgs);
			}else{
				insert(values);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	@Override
	protected String[] getColumns() {
		String [] columns = {"customerid", "siteid", "name", "des",
							"hangye", "linkman", "linktel", "address"};
		return columns;
	}
}
