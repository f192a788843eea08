/*
 * Checks the daily reminder. Starting home schedules one repeating alarm, firing it posts a
 * notification that opens MainActivity, and a boot broadcast schedules it again. The NOTIFI
 * preference records that the alarm was set. Home schedules nothing once it is 1, but the boot
 * path schedules regardless. The shadow AlarmManager and NotificationManager are read directly to
 * see what was scheduled and posted.
 */
package com.ellenor.easygame.alarm;

import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.e.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {

    /**
     * JUnit builds a new instance per test, so these fields read the application's services afresh
     * for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    private final NotificationManager notificationManager = app.getSystemService(NotificationManager.class);

    @Test
    public void homeSetsInexactDailyAlarmAtTwentyOnce() {
        startHome();

        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        // The alarm wakes the device at a wall-clock time and repeats daily. Its window is the
        // heuristic one that marks an inexact repeating alarm.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarm.getWindowLengthMs());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        // Only the hour is checked, so the test passes whichever day the trigger falls on.
        assertEquals(20, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, Preferences.getInt("NOTIFI", 0));

        // With the alarm cancelled but NOTIFI still 1, a second home start must schedule nothing,
        // so the flag alone decides. The wait on initialized ensures any scheduling would already
        // have run.
        alarmManager.cancel(alarm.operation);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> again.initialized);
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
    }

    @Test
    public void alarmPostsReminderThatOpensHome() {
        // Schedules the alarm without starting home, so the fired alarm is the only source of a
        // notification.
        AlarmScheduler.scheduleDailyAlarm(false, app);

        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).peekNextScheduledAlarm());
        // Work from the alarm runs on the main looper, so the looper is idled before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(notificationManager).getAllNotifications().size());
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("Easy Make Money", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Open app to make 1$ daily easy.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent the notification opens is read back from its PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void bootSetsTheAlarmAgainThoughNotifiWasOne() {
        AlarmScheduler.scheduleDailyAlarm(false, app);
        // A reboot drops the alarm but keeps NOTIFI at 1.
        alarmManager.cancel(shadowOf(alarmManager).peekNextScheduledAlarm().operation);

        // Idling the main looper delivers the boot broadcast to the app's receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // One alarm is scheduled again though NOTIFI stayed 1, and booting posts no reminder by
        // itself.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals(1, Preferences.getInt("NOTIFI", 0));
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }
}
