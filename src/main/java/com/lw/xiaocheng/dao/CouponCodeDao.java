/*
 * Stores coupon codes in the couponcode table and reads them back joined with the coupon table.
 * saveCode inserts one row. saveCodes first deletes rows with a positive gcodetime and then
 * inserts a new list. The three list methods run the same join filtered by customer and status,
 * and optionally by exchangetime, then tag every code with 01. checkCode reports whether a site,
 * customer and coupon pair already has a code, either from today or from any time.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.Couponcode;
import com.lw.xiaocheng.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCodeDao extends BaseDao {

	public CouponCodeDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "couponcode";
	}

	/**
	 * Writes the seven columns that getColumns lists as one new row. Exceptions are printed and
	 * not rethrown to the caller.
	 */
	public boolean saveCode(Couponcode code) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("customerid", code.getCustomerid());
			values.put("siteid", code.getSiteid());
			values.put("couponid", code.getCouponid());
			values.put("code", code.getCode());
			values.put("gcodetime", code.getGcodetime());
			values.put("consumetime", code.getConsumetime());
			values.put("status", code.getStatus());
			insert(values);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The delete runs before any insert, and rows with gcodetime of zero or below survive it. An
	 * empty list only deletes. If an insert throws, the loop stops and keeps both the deletion and
	 * the codes inserted so far.
	 */
	public boolean saveCodes(ArrayList<Couponcode> codes) {
		boolean result = false;
		try {
			//删除旧列表
			this.deleteCodes("gcodetime>?", new String[]{"0"});
			//保存新列表
			for (Couponcode code : codes) {
				ContentValues values = new ContentValues();
				values.put("customerid", code.getCustomerid());
				values.put("siteid", code.getSiteid());
				values.put("couponid", code.getCouponid());
				values.put("code", code.getCode());
				values.put("gcodetime", code.getGcodetime());
				values.put("consumetime", code.getConsumetime());
				values.put("status", code.getStatus());
				insert(values);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected String[] getColumns() {
		return new String[] { "customerid", "siteid", "couponid", "code",
				"gcodetime", "consumetime", "status" };
	}

	/**
	 * Passes the clause and its arguments unchanged to delete, so args must supply one value for
	 * each ? in wheresql.
	 */
	public boolean deleteCodes(String wheresql, String[] args) {
		boolean result = false;
		try {
			delete(wheresql, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The inner join drops any code whose couponid has no matching coupon row.
	 */
	public List listCodes(String status, String customerid) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		String sql = "select name,code,biaodi,exchangetime,address,linktel,des from couponcode "
				+ "inner join coupon on couponcode.couponid=coupon.couponid  where "
				+ "couponcode.customerid=? and couponcode.status=?";
		// The placeholders fill in order customerid then status.
		String[] args = { customerid, status };
		try {
			result = (List<Map<String, String>>) this.queryList(sql, args);
			//补充拼接上优惠券标志(01)
			int len = result.size();
			// Example: a stored code 5523 comes back as 015523 with type 01. A null code becomes
			// 01null through string concatenation.
			for(int i=0;i<len;i++){
				String code = result.get(i).get("code");
				code = "01" + code;
				result.get(i).put("code", code);
				result.get(i).put("type", "01");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * exchangetime is unqualified and resolves to the coupon table, because couponcode has no such
	 * column. Only rows strictly before time are returned, newest first.
	 */
	public List listCodesBefore(String status, String time, String customerid) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		// where exchangetime<time
		String sql = "select name,code,biaodi,exchangetime,address,linktel,des from "
				+ "couponcode inner join coupon on couponcode.couponid=coupon.couponid  where "
				+ "couponcode.customerid=? and couponcode.status=? and exchangetime<? order by exchangetime desc";
		// The placeholders are customerid, status, time in SQL order.
		String[] args = { customerid, status, time };
		try {
			result = (List<Map<String, String>>) this.queryList(sql, args);
			//补充拼接上优惠券标志(01)
			int len = result.size();
			for(int i=0;i<len;i++){
				String code = result.get(i).get("code");
				code = "01" + code;
				result.get(i).put("code", code);
				result.get(i).put("type", "01");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Uses a strict greater-than, so a row whose exchangetime equals time is returned by neither
	 * this method nor listCodesBefore.
	 */
	public List listCodesAfter(String status, String time, String customerid) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		// where exchangetime>time
		String sql = "select name,code,biaodi,exchangetime,address,linktel,des from "
				+ "couponcode inner join coupon on couponcode.couponid=coupon.couponid  where "
		+ "couponcode.customerid=? and couponcode.status=? and exchangetime>? order by exchangetime desc";
		// The args follow the SQL placeholder order of customerid, status, time.
		String[] args = { customerid, status, time };
		try {
			result = (List<Map<String, String>>) this.queryList(sql, args);
			//补充拼接上优惠券标志(01)
			int len = result.size();
			for(int i=0;i<len;i++){
				String code = result.get(i).get("code");
				code = "01" + code;
				result.get(i).put("code", code);
				result.get(i).put("type", "01");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	//验证码是否存在,mode=1(只验证当日，否则验证全部)
	public Integer checkCode(String siteid, String cidStr, String couponid,
			int mode) {
		// Becomes 1 when queryMap finds a row and stays 0 otherwise. The selected columns
		// themselves are never read.
		int result = 0;
		String sql = "select customerid,couponid,code,gcodetime,status from "
				+ this.getTableName() + " where "
				+ "siteid=? and customerid=? and couponid=? limit 1";
		String[] args = { siteid, cidStr, couponid };
		// Mode 1 swaps in both a longer query and a four-element args array, so the two must
		// change together. Any other mode checks codes from every day.
		if (mode == 1) {
			long timeStamp = DateUtils.getTodayStartSeconds();// 获得当日0时0秒0毫秒时间戳
			// The start-of-day seconds are narrowed to int and turned into decimal text to bind
			// the fourth ?.
			args = new String[] { siteid, cidStr, couponid,Integer.toString((int) timeStamp) };
			sql = "select customerid,couponid,code,gcodetime,status from "
					+ this.getTableName() + " where "
					+ "siteid=? and customerid=? and couponid=? and gcodetime>=? limit 1";	
		}
		Map<String,String> map = new HashMap<String,String>();
		map = this.queryMap(sql,args);
		// Uses queryMap's result directly, so it needs an empty map rather than null when nothing
		// matches.
		if(map.size()>0){
			result = 1;
		}
		return result;
	}

}
