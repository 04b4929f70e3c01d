/*
 * Stores praise codes in the praisecode table and lists them joined with the praise table on
 * praiseid. savePraiseCodes clears rows with a positive gcodetime before inserting the new list.
 * The three list queries are filtered by customer and status, and optionally by exchangetime.
 * Every returned code is prefixed with 02 and tagged with type 02, which sets these rows apart
 * from the 01 coupon codes.
 */
package com.lw.xiaocheng.dao;

import android.content.ContentValues;
import android.content.Context;

import com.lw.xiaocheng.base.BaseDao;
import com.lw.xiaocheng.model.Praisecode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PraiseCodeDao extends BaseDao {

	public PraiseCodeDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "praisecode";
	}

	/**
	 * The delete runs before the inserts, so rows with gcodetime of zero or below survive. An
	 * empty list only deletes. A failure mid-loop keeps the deletion and the codes inserted before
	 * it.
	 */
	public boolean savePraiseCodes(ArrayList<Praisecode> codes) {
		boolean result = false;
		try {
			// 删除旧列表
			this.deleteCodes("gcodetime>?", new String[] { "0" });
			// 保存新列表
			for (Praisecode code : codes) {
				ContentValues values = new ContentValues();
				values.put("customerid", code.getCustomerid());
				values.put("siteid", code.getSiteid());
				values.put("praiseid", code.getPraiseid());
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
		return new String[] { "customerid", "siteid", "praiseid", "code",
				"gcodetime", "consumetime", "status" };
	}

	/**
	 * Forwards the clause and arguments unchanged to delete, so args must match the ? marks in
	 * wheresql.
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
	 * The inner join drops any code whose praiseid has no matching praise row.
	 */
	public List listCodes(String status, String customerid) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		String sql = "select name,code,biaodi,exchangetime,address,linktel,des from praisecode "
				+ "inner join praise on praisecode.praiseid=praise.praiseid  where "
				+ "praisecode.customerid=? and praisecode.status=?";
		// SQL expects customerid then status.
		String[] args = { customerid, status };
		try {
			result = (List<Map<String, String>>) this.queryList(sql, args);
			//补充拼接上有奖标志(02)
			int len = result.size();
			// Example: a stored code 7781 becomes 027781 with type 02. A null code becomes 02null
			// through string concatenation.
			for(int i=0;i<len;i++){
				String code = result.get(i).get("code");
				code = "02" + code;
				result.get(i).put("code", code);
				result.get(i).put("type", "02");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * exchangetime is unqualified and comes from the praise table, since praisecode has no such
	 * column. Matching rows are returned newest first.
	 */
	public List listCodesBefore(String status, String time, String customerid) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		// where exchangetime<time
		String sql = "select name,code,biaodi,exchangetime,address,linktel,des from "
				+ "praisecode inner join praise on praisecode.praiseid=praise.praiseid  where "
				+ "praisecode.customerid=? and praisecode.status=? and exchangetime<? order by exchangetime desc";
		// The array follows the SQL order (customerid, status, time).
		String[] args = { customerid, status, time };
		try {
			result = (List<Map<String, String>>) this.queryList(sql, args);
			//补充拼接上有奖标志(02)
			int len = result.size();
			for(int i=0;i<len;i++){
				String code = result.get(i).get("code");
				code = "02" + code;
				result.get(i).put("code", code);
				result.get(i).put("type", "02");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Uses a strict greater-than, so rows whose exchangetime equals time are returned by neither
	 * this method nor listCodesBefore.
	 */
	public List listCodesAfter(String status, String time, String customerid) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		// where exchangetime>time
		String sql = "select name,code,biaodi,exchangetime,address,linktel,des from "
				+ "praisecode inner join praise on praisecode.praiseid=praise.praiseid  where "
				+ "praisecode.customerid=? and praisecode.status=? and exchangetime>? order by exchangetime desc";
		// Same order as listCodesBefore.
		String[] args = { customerid, status, time };
		try {
			result = (List<Map<String, String>>) this.queryList(sql, args);
			//补充拼接上有奖标志(02)
			int len = result.size();
			for(int i=0;i<len;i++){
				String code = result.get(i).get("code");
				code = "02" + code;
				result.get(i).put("code", code);
				result.get(i).put("type", "02");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
