package com.lw.xiaocheng.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the dao/ classes: one table each, in the app database at schema version 4.
 */
public abstract class BaseDao {
	private static final String DB_NAME = "xiaocheng.db";

	private AppDatabaseHelper helper;

	public BaseDao(Context context) {
		// Each dao builds its own helper on the same file, xiaocheng.db, at version 4. Passing
		// this lets the helper reach the subclass.
		helper = new AppDatabaseHelper(this, context, DB_NAME, null, 4);
	}

	protected abstract String getTableName();

	protected abstract String[] getColumns();

	protected long insert(ContentValues values) {
		return helper.getWritableDatabase().insert(getTableName(), null, values);
	}

	protected int update(ContentValues values, String where, String[] args) {
		return helper.getWritableDatabase().update(getTableName(), values, where, args);
	}

	protected int delete(String where, String[] args) {
		return helper.getWritableDatabase().delete(getTableName(), where, args);
	}

	/**
	 * Returns true only when a row matches. A null where counts the whole table, so it is then
	 * true for any non-empty table.
	 */
	protected boolean exists(String where, String[] args) {
		Cursor c = helper.getReadableDatabase().query(getTableName(), new String[] { "count(*)" },
				where, args, null, null, null);
		try {
			return c.moveToFirst() && c.getInt(0) > 0;
		} finally {
			c.close();
		}
	}

	/**
	 * Returns the first row only. When nothing matches, the result is an empty map, never null.
	 */
	protected Map<String, String> queryMap(String sql, String[] args) {
		List<Map<String, String>> rows = query(sql, args, 1);
		return rows.isEmpty() ? new HashMap<String, String>() : rows.get(0);
	}

	protected List<Map<String, String>> queryList(String sql, String[] args) {
		return query(sql, args, -1);
	}

	/**
	 * A max of -1 never equals rows.size(), so the loop reads every row. A max of 1 stops after
	 * the first row. Values come from getString, so SQL NULL becomes a null value. A repeated
	 * column name keeps the last column's value.
	 */
	private List<Map<String, String>> query(String sql, String[] args, int max) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery(sql, args);
		try {
			while (rows.size() != max && c.moveToNext()) {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < c.getColumnCount(); i++)
					row.put(c.getColumnName(i), c.getString(i));
				rows.add(row);
			}
		} finally {
			c.close();
		}
		return rows;
	}
}
