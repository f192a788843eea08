/*
 * Handles two kinds of broadcast: device boot, and the daily alarm that AlarmScheduler sets up. On
 * boot it clears the NOTIFI flag, cancels the alarm's PendingIntent and asks AlarmScheduler to
 * schedule again, since AlarmManager alarms are not kept across a reboot. Any other broadcast
 * posts a notification that opens MainActivity when tapped.
 */
package com.ellenor.easygame.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.e.Preferences;

public class AlarmReceiver extends BroadcastReceiver {
    int notificationId;

    public void showNotification(Context context, long mTime) {

        Intent intent = new Intent(context, MainActivity.class);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it, instead
        // of creating a new one for each notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle("Easy Make Money")
                .setContentText("Open app to make 1$ daily easy.")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentIntent(pendingIntent);


        Notification notification = mBuilder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The id is fixed at 1, so each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions from either branch are caught and ignored. A failed step therefore ends the
        // broadcast with no notification and no rescheduling.
        try {
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                // NOTIFI must be reset first, because scheduleDailyAlarm does nothing while it is
                // 1.
                Preferences.putInt("NOTIFI", 0);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // This PendingIntent matches the scheduler's one (same receiver, request code 0),
                // so the cancel removes the repeating alarm before a new one is set.
                alarmManager.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0));
                AlarmScheduler.scheduleDailyAlarm(false, context);

            } else {
                showNotification(context, notificationId);
            }
        } catch (Exception e) {
        }

    }

}
