/*
 * Sets up process-wide state when the app starts and exposes it through static getters.
 * attachBaseContext installs MultiDex before anything else runs. onCreate then enables StrictMode
 * defaults, creates the Preferences object, records this object as the app context and the
 * singleton, and passes the file name myrealm.realm to the io.realm calls.
 */
package com.ellenor.easygame.coreapi;

import android.content.Context;
import android.os.StrictMode;

import com.ellenor.easygame.coreapi.e.Preferences;

import io.a.a.a.c;
import io.realm.i;
import io.realm.m;

public class BaseApplication extends android.support.multidex.MultiDexApplication {
    private static Preferences prefs;
    public static Context appContext;
    private static BaseApplication instance;

    /**
     * appContext, prefs and instance stay null until onCreate has run. onTerminate clears only
     * instance.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Preferences getPrefs() {
        return prefs;
    }

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        c.a(this, new com.c.a.a_2());
        StrictMode.enableDefaults();
        prefs = new Preferences(getApplicationContext());
        instance = this;
        appContext = this;
        i.a(getApplicationContext());
        i.c(new m.a_2()
                .a("myrealm.realm")
                .a());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
    }

}
