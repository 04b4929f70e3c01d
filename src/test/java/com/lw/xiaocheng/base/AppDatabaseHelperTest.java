/*
 * Verifies that a database left at schema version 1 upgrades to the same tables and columns a
 * fresh version-4 database gets, and that existing customer rows survive. First it captures the
 * fresh helper's schema as a map from table name to sorted column names. Then it writes a
 * version-1 file named xiaocheng.db by hand and reads it back through CustomerDao, which is
 * expected to run the upgrade. Both schemas are sorted maps, so table and column order play no
 * part in the final comparison.
 */
package com.lw.xiaocheng.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lw.xiaocheng.dao.CustomerDao;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {
    /**
     * The two name filters drop SQLite's internal tables and Android's metadata table, so only the
     * app's own tables are compared.
     */
    private static final String TABLES =
            "select name from sqlite_master where type='table' and name not like 'android%' and name not like 'sqlite%'";

    private static Map<String, TreeSet<String>> schema(SQLiteDatabase db) {
        Map<String, TreeSet<String>> tables = new TreeMap<String, TreeSet<String>>();
        Cursor t = db.rawQuery(TABLES, null);
        while (t.moveToNext()) {
            TreeSet<String> cols = new TreeSet<String>();
            Cursor c = db.rawQuery("pragma table_info(" + t.getString(0) + ")", null);
            while (c.moveToNext())
                cols.add(c.getString(c.getColumnIndexOrThrow("name")));
            c.close();
            tables.put(t.getString(0), cols);
        }
        t.close();
        return tables;
    }

    @Test
    public void upgradeFromVersion1EndsLikeFreshDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper's database is opened only to snapshot the version-4 schema that the upgraded
        // file must match.
        Map<String, TreeSet<String>> fresh =
                schema(new AppDatabaseHelper(null, context, null, null, 4).getReadableDatabase());

        // getDatabasePath places the file in the app's databases directory, where the CustomerDao
        // below is expected to find it.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("xiaocheng.db"), null);
        v1.execSQL("create table splash (num int(11),deviceid var(30),PRIMARY KEY (deviceid))");
        v1.execSQL("create table customer (cid varchar(10) not null default \"\",uid int(11),nick varchar(30),"
                + "deviceid var(30),surl varchar(90),areaid int(11),siteid varchar(10),sitename varchar(30),"
                + "type smallint(1),ischeck smallint(1),status smallint(1),PRIMARY KEY (cid))");
        v1.execSQL("create table merchant (siteid varchar(10),customerid varchar(10),name varchart(60),"
                + "des varchart(1000),hangye varchart(30),linkman varchart(30),linktel varchart(30),address varchart(60))");
        v1.execSQL("create table personal (siteid varchar(10),customerid varchar(10),des varchart(1000),"
                + "linkman varchart(30),linktel varchart(30),address varchart(60))");
        v1.execSQL("create table coupon (siteid varchar(10),customerid varchar(10),couponid int(11),name varchar(100),"
                + "des varchar(1000),biaodi varchar(100),money int(11),dailynum int(11),renci smallint(1),"
                + "starttime int(11),endtime int(11),exchangetime int(11),linkman varchar(30),linktel varchar(30),"
                + "address varchar(100),cuname varchar(100), cuid varchar(10))");
        v1.execSQL("create table couponcode (siteid varchar(10),customerid varchar(10),couponid int(11),code varchar(8),"
                + "gcodetime int(11),consumetime int(11),status smallint(1),PRIMARY KEY (code))");
        // Version 1's customer table has no isactive column, so this single row shows whether the
        // upgrade keeps old rows and fills the new column.
        v1.execSQL("insert into customer (cid,uid,nick,status) values ('5','0','old','1')");
        // SQLite's user_version is the number SQLiteOpenHelper compares with the version it was
        // built with. Storing 1 makes the next open treat the file as old and run the upgrade.
        v1.setVersion(1);
        v1.close();

        CustomerDao dao = new CustomerDao(context);
        List<Map<String, String>> names = dao.queryList(TABLES, null);
        // Comparing counts first makes a missing or extra table fail with a plain number before
        // the full map comparison.
        assertEquals(fresh.size(), names.size());
        Map<String, TreeSet<String>> upgraded = new TreeMap<String, TreeSet<String>>();
        for (Map<String, String> row : names) {
            TreeSet<String> cols = new TreeSet<String>();
            for (Map<String, String> col : dao.queryList("pragma table_info(" + row.get("name") + ")", null))
                cols.add(col.get("name"));
            upgraded.put(row.get("name"), cols);
        }
        assertEquals(fresh, upgraded);
        // The old row must keep its nick, and isactive, which did not exist in version 1, must
        // read "0" after the upgrade.
        Map<String, String> kept = dao.getActiveCustomer();
        assertEquals("old", kept.get("nick"));
        assertEquals("0", kept.get("isactive"));
    }
}
