/*
 * Exercises the DAOs against a real SQLite database under Robolectric. The customer table behaves
 * as one active row. Coupon codes are listed with their coupon's name and queried by status and
 * customer. Sign records count only from the start of today. Each test fills models through their
 * setters and reads the results back through the DAO queries.
 */
package com.lw.xiaocheng.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lw.xiaocheng.model.CouponInfo;
import com.lw.xiaocheng.model.Couponcode;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.DateUtils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void customerIsKeptAsOneRow() {
        CustomerDao dao = new CustomerDao(context);
        // A fresh database has no customer, so the returned map starts empty rather than null.
        assertTrue(dao.getActiveCustomer().isEmpty());
        // The not-null columns take what the server always sends: "" rather than null.
        Customer c = new Customer();
        c.setCid("21");
        c.setUid("0");
        c.setScorenum("0");
        c.setFigure("");
        c.setNick("first");
        c.setDeviceid("dev");
        c.setSurl("http://site.example/");
        c.setSiteid("2");
        c.setSitename("East");
        c.setStatus("1");
        c.setIsactive("0");
        c.setAccount1("");
        c.setAccount2("");
        c.setAccount3("");
        c.setAccount4("");
        c.setAccount5("");
        c.setAccount6("");
        // The same model is saved twice with a different cid and nick; getActiveCustomer must then
        // return the second save's values.
        dao.saveCustomer(c);
        c.setCid("22");
        c.setNick("second");
        dao.saveCustomer(c);

        Map<String, String> row = dao.getActiveCustomer();
        assertEquals("22", row.get("cid"));
        assertEquals("second", row.get("nick"));
    }

    @Test
    public void couponCodesListWithTheirCoupon() {
        CouponInfo coupon = new CouponInfo();
        coupon.setCustomerid("31");
        coupon.setSiteid("2");
        coupon.setCouponid("400");
        coupon.setName("Tea");
        coupon.setExchangetime("1800000000");
        new CouponDao(context).saveCoupon(coupon);

        Couponcode code = new Couponcode();
        code.setCustomerid("31");
        code.setSiteid("2");
        code.setCouponid("400");
        code.setCode("12345678");
        // gcodetime is in epoch seconds: 60 seconds after the start of today.
        code.setGcodetime(Integer.toString(DateUtils.getTodayStartSeconds() + 60));
        code.setStatus("1");
        CouponCodeDao codes = new CouponCodeDao(context);
        codes.saveCode(code);

        // Argument order as MyCashCard passes it: status, then customer id.
        List<Map<String, String>> used = codes.listCodes("1", "31");
        assertEquals(1, used.size());
        // The stored code 12345678 comes back as 0112345678, so listCodes puts "01" in front of
        // it. The name column comes from the coupon saved above.
        assertEquals("0112345678", used.get(0).get("code"));
        assertEquals("Tea", used.get(0).get("name"));
        // Status 2 matches nothing because the only code was saved with status 1.
        assertTrue(codes.listCodes("2", "31").isEmpty());
        // The two checkCode calls differ in the customer id and the last argument. The saved code
        // belongs to customer 31 and coupon 400, and only the call naming 31 returns 1.
        assertEquals(1, codes.checkCode("2", "31", "400", 1).intValue());
        assertEquals(0, codes.checkCode("2", "32", "400", 0).intValue());
    }

    @Test
    public void signRecordMarksToday() {
        SignRecodeDao dao = new SignRecodeDao(context);
        // hasSignedToday returns an int flag, which is 0 before any record exists.
        assertEquals(0, dao.hasSignedToday());
        // A record 10 seconds before today's start counts as yesterday, so the flag stays 0. Only
        // the record at the current second turns it to 1.
        dao.saveSignRecord("41", DateUtils.getTodayStartSeconds() - 10);
        assertEquals(0, dao.hasSignedToday());
        dao.saveSignRecord("41", (int) (System.currentTimeMillis() / 1000));
        assertEquals(1, dao.hasSignedToday());
    }
}
