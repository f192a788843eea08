package com.ellenor.easygame.coreapi.b;

public class AppConfig {

    public static final String baseUrl;
    public static final boolean isDebug;

    static {
        // Always false, because two different literals are compared; both branches set the same
        // URL.
        isDebug = "release".equals("debug");
        if (isDebug) {
            baseUrl = "https://api.service.example";
        } else {

            baseUrl = "https://api.service.example";
        }
    }
}
