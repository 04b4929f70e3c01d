/*
 * Keeps a counter per device in the splash table, updated or inserted by deviceid, and reads back
 * a num value.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.Splash;

import java.util.HashMap;
import java.util.Map;

public class SplashDao extends BaseDao {

	public SplashDao(Context context) {
		super(context);

	}

	@Override
	protected String getTableName() {

		return "splash";
	}

	public boolean saveSplash(Splash splash) {
		boolean result = false;
		ContentValues values = new ContentValues();
		// The parse runs before the try block. A num that is null or not an integer therefore
		// throws out of saveSplash instead of being printed.
		int numInt = Integer.parseInt(splash.getNum());
		values.put("deviceid", splash.getDeviceid());
		values.put("num", numInt);

		String whereStr = "deviceid=?";
		String[] whereArgs = { splash.getDeviceid() };
		try {
			boolean exists = this.exists(whereStr, whereArgs);
			if (exists) {
				update(values, whereStr, whereArgs);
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
		String[] cols = { "deviceid", "num" };
		return cols;
	}

	/**
	 * Reads num from the first row, with no device filter, and returns 0 when the table is empty.
	 * parseInt throws if that row's num is null.
	 */
	public int getNum() {
		int result = 0;
		String sql = "select num from " + this.getTableName()
				+ " limit 1";
		String[] args = {};
		Map<String, String> map = new HashMap<String, String>();
		map = this.queryMap(sql, args);
		if (map.size() > 0) {
			result = Integer.parseInt(map.get("num"));
		}

		return result;
	}

}
