/*
 * Static helpers for app and service state checks, a private image directory path, null-like
 * string checks and offer date or time windows. The offer checks format today's date as yyyy-MM-dd
 * and parse it back, which drops the time of day. They then compare it with start and end dates,
 * inclusive at both ends. The overload that takes times also requires the current HH:mm to fall
 * strictly inside a daily window through isTimeWithInInterval. Parse failures are printed and
 * leave the result false.
 */
package com.zalbelia.dev.adapter.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utility {

    /**
     * Returns false only when a process with foreground importance lists this app's package name.
     * Every other process state counts as background.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * Matches by fully qualified class name against each running service the system reports. A
     * null ActivityManager yields false. On newer Android versions getRunningServices reports only
     * the caller's own services.
     */
    public static boolean isMyServiceRunning(Context context,Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(manager != null)
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String getDirectory(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "app_imageDir"
        File file = cw.getDir("imageDir", Context.MODE_PRIVATE);
        return file.getAbsolutePath();
    }

    /**
     * Treats null, "" and the literal text "null" in any letter case as empty, e.g. "NULL" returns
     * true. Whitespace such as " " returns false.
     */
    public static boolean isValueNull(String value) {
        return ((value == null) || value.equalsIgnoreCase("null") || value.equals(""));
    }


    /**
     * Within the date range, eligibility is decided only by the time window when both times are
     * present. Every other combination of times leaves the result false, so an offer without times
     * never qualifies through this overload. A null start or end makes parse throw
     * NullPointerException, which is not caught.
     */
    public static boolean isOfferEligibleForEmployeeToDisplay(Context context,String start, String end,String starttime,String endtime) {

        Date currentDate;
        boolean isEligible = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date startDate = formatter.parse(start);
            Date endDate = formatter.parse(end);

            // Reparsing the formatted current date sets it to midnight, so equals against the
            // parsed start and end dates compares whole days.
            currentDate = formatter.parse(getCurrentUTC());
            if ((currentDate != null && (currentDate.equals(endDate)   || currentDate.before(endDate))  &&
                    (currentDate.equals(startDate) || currentDate.after(startDate)))) {
                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
                    isEligible = isTimeWithInInterval(starttime, endtime);
                } else if (!TextUtils.isEmpty(starttime)) {
                    if (TextUtils.isEmpty(endtime)) {
                        isEligible = false;
                    }
                } else {
                    isEligible = false;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isEligible;
    }


    /**
     * Uses the same inclusive day comparison without any time-of-day check. A start equal to today
     * with a later end returns true. An end earlier than today returns false.
     */
    public static boolean isOfferEligibleForEmployeeToDisplay(String start, String end) {

        Date currentDate;
        boolean isEligible = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date startDate = formatter.parse(start);
            Date endDate = formatter.parse(end);

            currentDate = formatter.parse(getCurrentUTC());
            if (currentDate != null && (currentDate.equals(endDate)   || currentDate.before(endDate))) {
                if ((currentDate.equals(startDate) || currentDate.after(startDate))) {
                    isEligible = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isEligible;
    }


    /**
     * All three values parse as HH:mm on the same base day, so only clock time is compared. Both
     * bounds are exclusive: with a window of 09:00 to 17:00, a current time of 09:00 gives false
     * and 09:01 gives true. Start must be earlier than end for any time to match.
     */
    public static boolean isTimeWithInInterval(String starttime, String endtime) {
        boolean flag = false;

        // Formatting the current time and parsing it back drops seconds and puts it on the same
        // base day as the two bounds.
        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        try {
            Date d1 = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(starttime);
            Date d3 = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(endtime);
            Date d2 = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(currentTime);

            if (d1.before(d2) && d3.after(d2)) {
                flag = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * No time zone is set on the formatter, so it yields today's date in the default time zone,
     * whatever the method name says.
     */
    public static String getCurrentUTC() {

        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        return dateFormat.format(currentDate);
    }

}
