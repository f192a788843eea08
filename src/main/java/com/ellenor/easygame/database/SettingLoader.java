/*
 * Keeps one instance per process, created by whichever getInstance overload runs first, around the
 * value returned by i.l(). query and deleteAll pass their arguments on to that value.
 */
package com.ellenor.easygame.database;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import io.realm.i;
import io.realm.q;
import io.realm.s;

public class SettingLoader {
    private static SettingLoader instance;
    private final i realm;

    public SettingLoader(Application application) {
        realm = i.l();
    }

    /**
     * Later calls return the first instance, whatever activity or fragment they pass.
     */
    public static SettingLoader getInstance(Activity activity) {
        if (instance == null) {
            instance = new SettingLoader(activity.getApplication());
        }

        return instance;
    }

    public static SettingLoader getInstance(Fragment fragment) {
        if (instance == null) {
            instance = new SettingLoader(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public <E extends q> s<E> query(Class<E> clazz, String columnName, String columnValue) {
        return realm.a(clazz)
                .a(columnName, columnValue)
                .a();
    }

    public void deleteAll(Class<? extends q> clazz) {
        realm.b();
        realm.b(clazz);
        realm.c();
    }


}
