/*
 * Stores the customer as one record in the customer table and reads back the record whose status
 * is 1. saveCustomer overwrites the existing record rather than adding a second one.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.Customer;

import java.util.HashMap;
import java.util.Map;

public class CustomerDao extends BaseDao {

	public CustomerDao(Context context) {
		super(context);

	}

	@Override
	protected String getTableName() {

		return "customer";
	}

	public boolean saveCustomer(Customer customer) {
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("cid", customer.getCid());
		values.put("uid", customer.getUid());
		values.put("scorenum", customer.getScorenum());
		values.put("figure", customer.getFigure());
		values.put("nick", customer.getNick());
		values.put("deviceid", customer.getDeviceid());
		values.put("surl", customer.getSurl());
		values.put("areaid", customer.getAreaid());
		values.put("siteid", customer.getSiteid());
		values.put("sitename", customer.getSitename());
		values.put("type", customer.getType());
		values.put("ischeck", customer.getIscheck());
		values.put("status", customer.getStatus());
		values.put("isactive", customer.getIsactive());

		values.put("account1", customer.getAccount1());
		values.put("account2", customer.getAccount2());
		values.put("account3", customer.getAccount3());
		values.put("account4", customer.getAccount4());
		values.put("account5", customer.getAccount5());
		values.put("account6", customer.getAccount6());
		try {
			// exists and update both get a null where clause. The check therefore looks at any
			// row, and the update rewrites every row in the table with these twenty values.
			boolean exists = exists(null, null);//只保留一个用户记录
			if (exists) {
				update(values, null, null);
			} else {
				insert(values);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected String[] getColumns() {
		String[] cols = { "cid", "uid", "scorenum", "figure", "nick",
				"deviceid", "surl", "areaid", "siteid", "sitename",
				"type", "status" };
		return cols;
	}
	
	/**
	 * Runs with an empty argument array and returns the first customer row whose status equals the
	 * string 1, as a map from column names to values.
	 */
	public Map getActiveCustomer(){
		Map result = new HashMap();
		String sql = "select * from "+this.getTableName()+" where status=\"1\"limit 1";
		String[] args = {};
		result=this.queryMap(sql,args);
		
		return result;
	}
}
