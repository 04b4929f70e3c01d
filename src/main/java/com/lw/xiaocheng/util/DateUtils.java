/*
 * Formats and parses dates for display: relative labels such as minutes or hours ago, epoch values
 * in seconds, and bucketed day counts. Fixed patterns come from per-thread SimpleDateFormat
 * holders, so one formatter is reused per thread, while methods that take a caller pattern build a
 * new formatter on each call. getTodayStartSeconds depends on parseTime to turn today's date
 * string back into midnight in seconds.
 */
package com.lw.xiaocheng.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Reassigned with a fresh formatter on every parseTime call.
     */
    private static SimpleDateFormat parser = null;

    /**
     * Per-thread formatters whose patterns come from their holder classes: full date-time for
     * parsing, month-day for the same-day test, and hour-minute or month-day-time for older
     * labels.
     */
    private final static ThreadLocal<SimpleDateFormat> fullDateFormat = new FullDateThreadLocal();

    private final static ThreadLocal<SimpleDateFormat> shortDateFormat = new ShortDateThreadLocal();

    private final static ThreadLocal<SimpleDateFormat> timeFormat = new TimeThreadLocal();

    private final static ThreadLocal<SimpleDateFormat> monthDayTimeFormat = new MonthDayTimeThreadLocal();
	/**
	 * Expects seconds, since the diff is divided by 3600; exactly 48 hours and anything
	 * above 48 return 3.
	 */
	public static int getDayDiff(Long startTime, Long stopTime) {
		 Long timeDiff = stopTime - startTime;
		 Long hourDiff = timeDiff/( 3600);
		LogUtils.d("DateUtils","getDayDiffOfTwo, timeDiff="+timeDiff+" hourDiff="+hourDiff);
		// Negative differences return 0 before the buckets are checked; e.g. 90 000 seconds gives
		// hourDiff 25 and returns 2.
		if(timeDiff<0)
			return 0;
		if(hourDiff>=0 && hourDiff<24)
			return 1;
		else if(hourDiff>=24 && hourDiff<48)
			return 2;
		else
			return 3;

		
	}
	/**
	 * Formats the current time as month-day hour:minute in the default locale and time zone.
	 */
	public static String getCurrentMonthDayTime() {
		long date = new Date().getTime();
	    SimpleDateFormat f = new SimpleDateFormat(
	        "MM-dd HH:mm");
	 
	   return f.format(date);
	}
	public static String getCurrentTime(String timeFormat) {
		long date = new Date().getTime();
	    SimpleDateFormat f = new SimpleDateFormat(
	        timeFormat);
	 
	   return f.format(date);
	}
	/**
	 * Treats time as epoch seconds and multiplies by 1000, e.g. "1500" becomes 1 500 000 ms; null
	 * or empty returns null, and a non-numeric string throws NumberFormatException.
	 */
	public static String formatTimestamp(String time,String format)
	{
		String date = null; 
	    if (TextUtils.isEmpty(time)) {
	      return date;
	    }

	    Long timeStamp = Long.parseLong(time) * 1000;
	    Date d = new Date(timeStamp);
	    date = new SimpleDateFormat(format).format(d);

	    return date;
	}
	/**
	 * Formatting today as yyyy-MM-dd and parsing it back drops the time of day, giving local
	 * midnight in epoch seconds.
	 */
	public static int getTodayStartSeconds() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date());
		return (int) (parseTime(date,"yyyy-MM-dd")/1000);
		
	}
	/**
	 * On a parse failure the error is printed and the current time is returned instead, because
	 * date starts as new Date().
	 */
	public static long parseTime(String time,String format) {
		parser = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = parser.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
	}
	/**
	 * When the month-day strings differ, days are counted by dividing epoch milliseconds by 86 400
	 * 000, which counts UTC day boundaries: 1 gives yesterday plus the time, more gives month-day
	 * and time, and a negative count gives an empty string.
	 */
	public static String formatRelativeTime(String string) {
        Date d = parseDate(string);
        if (d == null) {
            return "Unknown";
        }

        String formatted = null;
        Calendar today = Calendar.getInstance();

        if (DateUtils.shortDateFormat.get().format(today.getTime())
                .equals(DateUtils.shortDateFormat.get().format(d))) {
            LogUtils.d("tester","it was same day... ");

            // Whole hours elapsed; under one hour the label shows minutes with a floor of 1, e.g.
            // 30 seconds ago gives 1 minute.
            int hours = (int)((today.getTimeInMillis() - d.getTime()) / (1000 * 60 * 60));
            if(hours == 0)
            	formatted = Math.max((today.getTimeInMillis() - d.getTime()) / (1000 * 60), 1)
                + "分钟前";
            else
            formatted = hours+"小时前";
        } else {
        	// Day index since the epoch, as whole days by integer division.
        	long thatTimeInSeconds  = (d.getTime()) / 86400000;
        	int difftDays = (int) (today.getTimeInMillis() / 86400000 - thatTimeInSeconds);
            LogUtils.d("tester", "&&&&&&&&&&&&&&&&&& days =  " + difftDays);

            // A zero day count here means both times share a UTC day but not the local month-day,
            // so the hour or minute label is used.
            if (difftDays == 0) {
            	int hours = (int)((today.getTimeInMillis() - d.getTime()) / (1000 * 60 * 60));
            	 if(hours == 0)
                 	formatted = Math.max((today.getTimeInMillis() - d.getTime()) / (1000 * 60), 1)
                     + "分钟前";
                 else
                 formatted = hours+"小时前";
            } else if (difftDays == 1) {
                formatted = "昨天  " + DateUtils.timeFormat.get().format(d);
            } else if (difftDays > 1) {
                formatted = DateUtils.monthDayTimeFormat.get().format(d);
            } else {
                formatted = "";
            }
        }

        return formatted;
}
	/**
	 * Current epoch time in seconds, narrowed to int.
	 */
	public static int getNowSeconds() {
		return (int) (new Date().getTime() / 1000);
	}
	/**
	 * Parses yyyy-MM-dd HH:mm:ss with this thread's formatter; any mismatch returns null, which
	 * formatRelativeTime shows as Unknown.
	 */
	public static Date parseDate(String string) {
        Date d = null;
        try {
            d = DateUtils.fullDateFormat.get().parse(string);
        } catch (ParseException e) {
            LogUtils.d("tester","ParseException.... e"+e);
            d = null;
        }
        return d;
    }

}
