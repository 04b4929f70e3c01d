/*
 * Creates and migrates the app's local SQLite schema through Android's SQLiteOpenHelper. onCreate
 * builds every table in its latest form for a new database. onUpgrade brings an older database
 * forward in cumulative steps keyed on its old version number. The two paths must stay in step: a
 * table or column added to one has to be added to the other, or new installs and upgraded installs
 * end up with different schemas.
 */
package com.lw.xiaocheng.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper
{
	final BaseDao store;
	
	public AppDatabaseHelper(BaseDao store, Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
		this.store = store;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Each signrecode row pairs a customer id with a creation time stored as an integer; the
		// same statement is run again in the version-4 upgrade step.
		db.execSQL("create table signrecode (customerid char(10) not null default \"\"," +
				"createtime int(11) not null default 0);");
		// deviceid is the primary key, so the table holds at most one splash row per device.
		db.execSQL("create table splash (num int(11),deviceid var(30),PRIMARY KEY (deviceid));");
		// The customer table already carries isactive, account1 to account6, scorenum and figure;
		// older databases only gain these columns through onUpgrade.
		db.execSQL("create table customer (cid varchar(10) not null default \"\"," +
				"uid int(11) " +
				"," +
				"scorenum int(11) not null default 0," +
				"figure varchar(90) not null default \"\"," +
				"nick varchar(30) not null default \"\"," +
				"deviceid var(30) not null default \"\"," +
				"surl varchar(90) not null default \"\"," +
				"areaid int(11)," +
				"siteid varchar(10) not null default \"\"," +
				"sitename varchar(30) not null default \"\"," +
				"type smallint(1)," +
				"ischeck smallint(1)," +
				"status smallint(1) ," +
				"isactive  smallint(1) not null default 0," +
				"account1  varchar(30) not null default \"\"," +
				"account2  varchar(30) not null default \"\"," +
				"account3  varchar(30) not null default \"\"," +
				"account4  varchar(30) not null default \"\"," +
				"account5  varchar(30) not null default \"\"," +
				"account6  varchar(30) not null default \"\"," +
				"PRIMARY KEY (cid));");
		db.execSQL("create table merchant (" +
				"siteid varchar(10),customerid varchar(10),name varchart(60),des varchart(1000),hangye varchart(30)," +
				"linkman varchart(30),linktel varchart(30),address varchart(60));");
		db.execSQL("create table personal (" +
				"siteid varchar(10),customerid varchar(10),des varchart(1000),linkman varchart(30)," +
				"linktel varchart(30),address varchart(60));");
		db.execSQL("create table coupon (" +
				"siteid varchar(10),customerid varchar(10),couponid int(11),name varchar(100),des varchar(1000)," +
				"biaodi varchar(100),money int(11),dailynum int(11),renci smallint(1)," +
				"starttime int(11),endtime int(11),exchangetime int(11)," +
				"linkman varchar(30),linktel varchar(30),address varchar(100),cuname varchar(100), cuid varchar(10));");
		// code is the primary key, so inserting a second couponcode row with the same code fails.
		db.execSQL("create table couponcode (" +
				"siteid varchar(10),customerid varchar(10),couponid int(11),code varchar(8)," +
				"gcodetime int(11),consumetime int(11),status smallint(1),PRIMARY KEY (code));");
		// praise and praisecode are also created, with identical definitions, by the version-3
		// upgrade step.
		db.execSQL("create table praise (" +
				"siteid char(10),customerid char(10),praiseid int(11),name varchar(100),des varchar(1000),biaodi varchar(100)," +
				"praisetype smallint(1),starttime int(11),endtime int(11),exchangetime int(11)," +
				"linkman varchar(30),linktel varchar(30),address varchar(100));");
		db.execSQL("create table praisecode (" +
				"siteid char(10),customerid char(10),praiseid int(11),code varchar(8)," +
				"gcodetime int(11),consumetime int(11),status smallint(1),PRIMARY KEY (code));");
	}

	/**
	 * Each step is tested with its own if rather than else-if, so a database several versions
	 * behind runs every later step in order. For example, oldVersion 1 runs the blocks for
	 * versions 2, 3 and 4, while oldVersion 3 runs only the block for version 4.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Adds the active flag and the six account columns, with the same definitions that
		// onCreate uses.
		if(oldVersion < 2){
			db.execSQL("ALTER TABLE customer ADD isactive  smallint(1) not null default 0;");
			db.execSQL("ALTER TABLE customer ADD account1  varchar(30) not null default \"\";");	
			db.execSQL("ALTER TABLE customer ADD account2  varchar(30) not null default \"\";");
			db.execSQL("ALTER TABLE customer ADD account3  varchar(30) not null default \"\";");
			db.execSQL("ALTER TABLE customer ADD account4  varchar(30) not null default \"\";");
			db.execSQL("ALTER TABLE customer ADD account5  varchar(30) not null default \"\";");
			db.execSQL("ALTER TABLE customer ADD account6  varchar(30) not null default \"\";");
			
		}
		// Creates the two praise tables exactly as onCreate does.
		if(oldVersion < 3){
			db.execSQL("create table praise (" +
					"siteid char(10),customerid char(10),praiseid int(11),name varchar(100),des varchar(1000),biaodi varchar(100)," +
					"praisetype smallint(1),starttime int(11),endtime int(11),exchangetime int(11)," +
					"linkman varchar(30),linktel varchar(30),address varchar(100));");
			db.execSQL("create table praisecode (" +
					"siteid char(10),customerid char(10),praiseid int(11),code varchar(8)," +
					"gcodetime int(11),consumetime int(11),status smallint(1),PRIMARY KEY (code));");
		}
		// Adds the last two customer columns and the signrecode table. A new schema version needs
		// another block here as well as the matching change in onCreate.
		if(oldVersion < 4){
			db.execSQL("ALTER TABLE customer ADD scorenum  int(11) not null default 0;");
			db.execSQL("ALTER TABLE customer ADD figure  varchar(90) not null default \"\";");
			
			//新增table
			db.execSQL("create table signrecode (customerid char(10) not null default \"\"," +
					"createtime int(11) not null default 0);");
		}
	}
}
