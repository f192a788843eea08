/*
 * Stores objects as JSON strings in Preferences under a key chosen by the caller, and reads them
 * back into a given class. One lazily created instance sets up the shared Gson, which skips final,
 * transient and static fields and writes null fields explicitly.
 */
package com.ellenor.easygame.coreapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ellenor.easygame.coreapi.e.Logger;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.coreapi.util.Strings;

import java.lang.reflect.Modifier;

public class JsonStorage {

    private static JsonStorage instance;
    private static Gson gson;

    private JsonStorage() {
        gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
    }

    public static JsonStorage getInstance() {
        if (instance == null) {
            instance = new JsonStorage();
        }

        return instance;
    }

    /**
     * Returns null when the key has no stored text or the text cannot be parsed into clazz. Parse
     * errors are swallowed.
     */
    public synchronized <T> T load(String path, Class<T> clazz) {
        T result = null;
        String json = Preferences.getString(path, "");
        if (!Strings.isEmpty(json)) {
            try {
                result = gson.fromJson(json, clazz);
            } catch (Exception ex) {
            }
        }
        return result;
    }

    /**
     * Overwrites whatever was stored under path. load with the same key and class reads it back.
     */
    public void save(Object object, String path) {
        String json = gson.toJson(object);
        Logger.logInfo("save Json" + json);
        Preferences.putString(path, json);
    }
}
