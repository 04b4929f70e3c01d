/*
 * Keeps the coupon table in step with coupon records, which CouponCodeDao joins to by couponid.
 * saveCoupon updates or inserts a single coupon keyed by customerid, siteid and couponid.
 * saveCoupons wipes the table and inserts the full list again.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.CouponInfo;

import java.util.ArrayList;

public class CouponDao extends BaseDao {


	public CouponDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "coupon";
	}

	/**
	 * Looks up a row with the same three key values. If one exists, that row is updated with all
	 * seventeen fields. Otherwise a new row is inserted. The where arguments are filled in the
	 * same order as the placeholders.
	 */
	public boolean saveCoupon(CouponInfo ci){
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("customerid", ci.getCustomerid());
		values.put("siteid", ci.getSiteid());
		values.put("couponid", ci.getCouponid());
		values.put("name", ci.getName());
		values.put("des", ci.getDes());
		values.put("biaodi", ci.getBiaodi());
		values.put("money", ci.getMoney());
		values.put("dailynum",  ci.getDailynum());
		values.put("renci", ci.getRenci());
		values.put("starttime", ci.getStarttime());
		values.put("endtime", ci.getEndtime());
		values.put("exchangetime", ci.getExchangetime());
		values.put("linkman", ci.getLinkman());
		values.put("linktel", ci.getLinktel());
		values.put("address", ci.getAddress());
		values.put("cuname", ci.getCuname());
		values.put("cuid", ci.getCuid());
		String wheresql = "customerid=? and siteid=? and couponid=?";
		String [] whereArgs = new String[3];

		try {
			//已经存在则更新，否则创建
			whereArgs[0] = ci.getCustomerid();
			whereArgs[1] = ci.getSiteid();
			whereArgs[2] = ci.getCouponid();
			boolean exists = this.exists(wheresql, whereArgs);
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

	/**
	 * The table is cleared before inserting, so coupons absent from cis are removed. If an insert
	 * throws, only the coupons inserted before it remain.
	 */
	public boolean saveCoupons(ArrayList<CouponInfo> cis){
		boolean result = false;
		try {
			//清空表
			this.deleteAll();
			//插入数据
			for (CouponInfo ci : cis) {
				ContentValues values = new ContentValues();
				values.put("customerid", ci.getCustomerid());
				values.put("siteid", ci.getSiteid());
				values.put("couponid", ci.getCouponid());
				values.put("name", ci.getName());
				values.put("des", ci.getDes());
				values.put("biaodi", ci.getBiaodi());
				values.put("money", ci.getMoney());
				values.put("dailynum",  ci.getDailynum());
				values.put("renci", ci.getRenci());
				values.put("starttime", ci.getStarttime());
				values.put("endtime", ci.getEndtime());
				values.put("exchangetime", ci.getExchangetime());
				values.put("linkman", ci.getLinkman());
				values.put("linktel", ci.getLinktel());
				values.put("address", ci.getAddress());
				values.put("cuname", ci.getCuname());
				values.put("cuid", ci.getCuid());
				this.insert(values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected String[] getColumns() {
		String [] columns = {"customerid", "siteid", "couponid", "name", "des", "biaodi", "money", "dailynum",
							"renci", "starttime", "endtime", 
							"exchangetime", "linkman", "linktel", "address", "cuname", "cuid"};
		return columns;
	}

	/**
	 * A null clause and null arguments give delete no filter. saveCoupons uses this to empty the
	 * table.
	 */
	public boolean deleteAll(){
		boolean result = false;
		try {
			delete(null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
