package com.ellenor.easygame.coreapi.b;

public class AppConfig {

    public static final String baseUrl;
    public static final boolean isDebug;

    static {
        // Always false, because two different literals are compared; both branches set the same
        // URL: the easygame.baseUrl system property, else the service address.
        isDebug = "release".equals("debug");
        if (isDebug) {
            baseUrl = System.getProperty("easygame.baseUrl", "https://api.service.example");
        } else {

            baseUrl = System.getProperty("easygame.baseUrl", "https://api.service.example");
        }
    }
}
