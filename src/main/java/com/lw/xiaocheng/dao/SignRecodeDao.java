/*
 * Records sign-in events in the signrecode table and answers whether one has happened today.
 * saveSignRecord adds a new row on every call, with no duplicate check. hasSignedToday compares
 * createtime against the start of the current day in seconds.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class SignRecodeDao extends BaseDao {

	public SignRecodeDao(Context context) {
		super(context);
	}

	/**
	 * Stores createtime exactly as given. Exceptions from the insert are printed and not rethrown.
	 */
	public boolean saveSignRecord(String cidStr, int createtime) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("customerid", cidStr);
			values.put("createtime", createtime);
			insert(values);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected String getTableName() {

		return "signrecode";
	}

	@Override
	protected String[] getColumns() {
		String[] cols = {};
		return cols;
	}
	
	/**
	 * 判断今天是否已经签到了
	 */
	public int hasSignedToday() {
		long timeStamp = DateUtils.getTodayStartSeconds();// 获得当日0时0秒0毫秒时间戳
		int result = 0;
		// Returns 1 if any row in the table has createtime strictly after the start of today, and
		// 0 otherwise. A record created at exactly that second is not counted.
		String sql = "select * from " + this.getTableName()
				+ " where createtime>? limit 1";
		String[] args = { Integer.toString((int) timeStamp) };
		Map<String, String> map = new HashMap<String, String>();
		map = this.queryMap(sql, args);
		if (map.size() > 0) {
			result = 1;
		}

		return result;

	}

}
