/*
 * Sets up one daily repeating alarm that broadcasts to AlarmReceiver, and records in the NOTIFI
 * preference that this was done. While NOTIFI is 1, later calls change nothing. AlarmReceiver
 * resets NOTIFI to 0 on boot so that a new schedule is made.
 */
package com.ellenor.easygame.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ellenor.easygame.coreapi.e.Preferences;

import java.util.Calendar;

public class AlarmScheduler {

    public static void scheduleDailyAlarm(boolean force, Context context) {
        if (Preferences.getInt("NOTIFI",0)!=1) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);


            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Only the hour changes. Minutes and seconds stay current, so a call at 14:37 gives a
            // first alarm near 20:37 today; a call at 22:10 gives 20:10 tomorrow.
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }

            // RTC_WAKEUP wakes the device at the wall-clock time. Because the alarm is inexact,
            // the system may shift delivery to batch it with other alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            Preferences.putInt("NOTIFI",1);

        }

    }
}
