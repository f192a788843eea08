package com.ellenor.easygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.activity.welcom.WelcomeRepositoryImpl;
import com.ellenor.easygame.database.SettingLoader;
import com.ellenor.easygame.model.CachedRecord;
import com.ellenor.easygame.model.UserIdentity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * Runs the app against the server stand-in on 127.0.0.1, started once for the test JVM.
 */
public final class AppTestSupport {

    private static ApiServer server;
    private static int port;

    private AppTestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(port);
            port = server.port();
            System.setProperty("easygame.baseUrl", server.baseUrl());
        }
        return server;
    }

    /**
     * Takes the server down, so the app's requests fail; the next server() starts an empty one on
     * the same address, which the app read once.
     */
    public static synchronized void stopServer() {
        server().stop();
        server = null;
    }

    /**
     * Runs the main looper until the condition holds; answers arrive from Volley's and Rx's threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Registers a fresh user through the app's onboarding repository, which stores its identity.
     */
    public static String registerUser() {
        server();
        final UserIdentity[] identity = new UserIdentity[1];
        new WelcomeRepositoryImpl().register().subscribe(registered -> identity[0] = registered);
        waitFor(() -> identity[0] != null);
        return identity[0].getUserName();
    }

    /**
     * A registered user's home screen, once its account and settings are loaded.
     */
    public static ActivityController<MainActivity> startHome() {
        registerUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().initialized);
        return controller;
    }

    /**
     * Runs the main looper through that many seconds of app time.
     */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Lets a drawer's slide run: Robolectric does not draw, so each frame's computeScroll is run
     * here.
     */
    public static void slideDrawer(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stored app setting of that key, as the screens read it.
     */
    public static CachedRecord setting(Activity activity, String key) {
        return SettingLoader.getInstance(activity).query(CachedRecord.class, "setting_key", key).first();
    }

    /**
     * Taps Watch on the home screen; the ad stand-ins finish at once.
     */
    public static void watch(MainActivity home) {
        home.findViewById(R.id.btn_watch_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Watches, then brings the home screen back, where the view is claimed, and waits for the
     * balance.
     */
    public static void watchAndClaim(ActivityController<MainActivity> controller, String credits) {
        watch(controller.get());
        controller.pause().resume();
        waitFor(() -> credits.equals(text(controller.get().getWindow().getDecorView(), R.id.money_id)));
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    public static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
