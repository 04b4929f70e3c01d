/*
 * Replaces the praise table with a fresh list of praise records, which PraiseCodeDao joins to by
 * praiseid. Only a full replace is offered: savePraises clears every row through deleteAll and
 * then inserts each record in list order.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.PraiseInfo;

import java.util.ArrayList;

public class PraiseDao extends BaseDao {

	public PraiseDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "praise";
	}

	/**
	 * Writes thirteen fields per record. If one insert throws, the loop stops and the table holds
	 * only the records inserted before it.
	 */
	public boolean savePraises(ArrayList<PraiseInfo> pis) {
		boolean result = false;
		try {
			// 清空表
			this.deleteAll();
			// 插入数据
			for (PraiseInfo pi : pis) {
				ContentValues values = new ContentValues();
				values.put("siteid", pi.getSiteid());
				values.put("praiseid", pi.getPraiseid());
				values.put("customerid", pi.getCustomerid());
				values.put("name", pi.getName());
				values.put("des", pi.getDes());
				values.put("biaodi", pi.getBiaodi());
				values.put("praisetype", pi.getPraisetype());
				values.put("starttime", pi.getStarttime());
				values.put("endtime", pi.getEndtime());
				values.put("exchangetime", pi.getExchangetime());
				values.put("linkman", pi.getLinkman());
				values.put("linktel", pi.getLinktel());
				values.put("address", pi.getAddress());
				this.insert(values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected String[] getColumns() {
		String[] columns = { "siteid", "customerid", "praiseid", "name", "des",
				"biaodi", "praisetype",

				"starttime", "endtime",

				"exchangetime", "linkman", "linktel", "address" };
		return columns;
	}

	/**
	 * A null clause and null arguments give delete no filter, which is how savePraises empties the
	 * table first.
	 */
	public boolean deleteAll() {
		boolean result = false;
		try {
			delete(null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
