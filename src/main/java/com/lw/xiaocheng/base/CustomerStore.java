package com.lw.xiaocheng.base;

import com.lw.xiaocheng.model.Customer;

import java.util.Map;

/**
 * Fills the shared Customer (BaseUiAuth.currentCustomer) from a customer table row or from the
 * server's Customer. The in-memory login and use flags are left as they are.
 */
public final class CustomerStore {

	/**
	 * This is the singleton that BaseUiAuth.currentCustomer also refers to.
	 */
	public static Customer getCustomer() {
		return Customer.getInstance();
	}

	/**
	 * Every field is overwritten. A key missing from the row sets that field to null instead of
	 * keeping the old value.
	 */
	public static void updateFromMap(Map<String, String> row) {
		Customer c = getCustomer();
		c.setCid(row.get(Customer.COL_CID));
		c.setUid(row.get(Customer.COL_UID));
		c.setScorenum(row.get(Customer.COL_SCORENUM));
		c.setFigure(row.get(Customer.COL_FIGURE));
		c.setNick(row.get(Customer.COL_NICK));
		c.setDeviceid(row.get(Customer.COL_DEVICEID));
		c.setSurl(row.get(Customer.COL_SURL));
		c.setAreaid(row.get(Customer.COL_AREAID));
		c.setSiteid(row.get(Customer.COL_SITEID));
		c.setSitename(row.get(Customer.COL_SITENAME));
		c.setType(row.get(Customer.COL_TYPE));
		c.setIscheck(row.get(Customer.COL_ISCHECK));
		c.setStatus(row.get(Customer.COL_STATUS));
		c.setIsactive(row.get(Customer.COL_ISACTIVE));
		c.setAccount1(row.get(Customer.COL_ACCOUNT1));
		c.setAccount2(row.get(Customer.COL_ACCOUNT2));
		c.setAccount3(row.get(Customer.COL_ACCOUNT3));
		c.setAccount4(row.get(Customer.COL_ACCOUNT4));
		c.setAccount5(row.get(Customer.COL_ACCOUNT5));
		c.setAccount6(row.get(Customer.COL_ACCOUNT6));
	}

	/**
	 * Copies all twenty fields, including nulls from the source. A new Customer field needs adding
	 * here and in updateFromMap.
	 */
	public static void updateCustomer(Customer from) {
		Customer c = getCustomer();
		c.setCid(from.getCid());
		c.setUid(from.getUid());
		c.setScorenum(from.getScorenum());
		c.setFigure(from.getFigure());
		c.setNick(from.getNick());
		c.setDeviceid(from.getDeviceid());
		c.setSurl(from.getSurl());
		c.setAreaid(from.getAreaid());
		c.setSiteid(from.getSiteid());
		c.setSitename(from.getSitename());
		c.setType(from.getType());
		c.setIscheck(from.getIscheck());
		c.setStatus(from.getStatus());
		c.setIsactive(from.getIsactive());
		c.setAccount1(from.getAccount1());
		c.setAccount2(from.getAccount2());
		c.setAccount3(from.getAccount3());
		c.setAccount4(from.getAccount4());
		c.setAccount5(from.getAccount5());
		c.setAccount6(from.getAccount6());
	}
}
