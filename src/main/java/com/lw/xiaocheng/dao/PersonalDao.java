/*
 * Saves one personal profile per customerid and siteid pair into the personal table. It updates
 * the row when the pair already exists and inserts a new row otherwise.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.PersonalInfo;

public class PersonalDao extends BaseDao {

	public PersonalDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "personal";
	}

	/**
	 * Writes the six columns that getColumns lists. Exceptions from the exists lookup or from the
	 * write are printed and not passed to the caller.
	 */
	public boolean savePersonal(PersonalInfo pi) {
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("customerid", pi.getCustomerid());
		values.put("siteid", pi.getSiteid());
		values.put("des", pi.getDes());

		values.put("linkman", pi.getLinkman());
		values.put("linktel", pi.getLinktel());
		values.put("address", pi.getAddress());
		String wheresql = "customerid=? and siteid=?";
		String[] whereArgs = new String[2];

		try {
			// 已经存在则更新，否则创建
			whereArgs[0] = pi.getCustomerid();
			whereArgs[1] = pi.getSiteid();
			boolean exists = this.exists(wheresql, whereArgs);
			if (exists) {
				update(values, wheresql, whereArgs);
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
		String[] columns = { "customerid", "siteid", "des", "linkman",
				"linktel", "address" };
		return columns;
	}

}
