/*
 * Orders card maps by their numeric exchangetime string, ascending. A null first argument sorts
 * after the second, and it is checked first, so two nulls also give 1.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.model.Couponcode;

import java.util.Comparator;
import java.util.Map;

/**
 * 卡按交易时间排序用的Comparator子类。
 */
public class ExchangeTimeComparator implements Comparator {
	// 按"exchangetime"升序比较两个卡
	public int compareExchangeTime(Map map1, Map map2) {
		int result = 1;

		if(map1 == null) {
			return result;    // 第一个为空则认为比第二个大。
		}

		if(map2 == null || !(map2 instanceof Couponcode)) {
			// 第二个为空或不是Couponcode时，第一个排在前面
			return -1;
		}

		// A missing or non-numeric time throws NumberFormatException; for example, "100" against
		// "200" yields -1.
		int time1 = Integer.parseInt((String)map1.get("exchangetime"));
		int time2 = Integer.parseInt((String)map2.get("exchangetime"));
		
		if(time1 > time2) {
			result = 1;
		} else if(time1 < time2) {
			result = -1;
		} else {
			result = 0;
		}

		return result;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareExchangeTime((Map)o1, (Map)o2);
	}
}
