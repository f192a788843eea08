package com.ellenor.easygame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.activity.welcom.WelcomeRepositoryImpl;
import com.ellenor.easygame.model.UserIdentity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * Runs the app against the server stand-in on 127.0.0.1, started once for the test JVM.
 */
public final class AppTestSupport {

    private static ApiServer server;

    private AppTestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("easygame.baseUrl", server.baseUrl());
        }
        return server;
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

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    public static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
