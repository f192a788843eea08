/*
 * Writes Android log lines tagged with the calling file and prefixed with the calling method and
 * line. isEnabled returns false, so both log methods do nothing.
 */
package com.ellenor.easygame.coreapi.e;

import android.util.Log;

public class Logger {
    static String callerFile;
    static String callerMethod;
    static int callerLine;

    public static boolean isEnabled() {
        return false;
    }

    public static void logError(String message) {
        if (Logger.isEnabled()) {
            Logger.captureCaller(new Throwable().getStackTrace());
            Log.e(Logger.callerFile, Logger.formatMessage(message));
        }
    }

    private static void captureCaller(StackTraceElement[] stackTrace) {
        // Index 0 is the logging method that created the Throwable, so index 1 is its caller.
        Logger.callerFile = stackTrace[1].getFileName();
        Logger.callerMethod = stackTrace[1].getMethodName();
        Logger.callerLine = stackTrace[1].getLineNumber();
    }

    private static String formatMessage(String message) {
        return new StringBuffer()
                .append("[")
                .append(Logger.callerMethod)
                .append(":")
                .append(Logger.callerLine)
                .append("]")
                .append(message)
                .toString();
    }

    public static void logInfo(String message) {
        if (Logger.isEnabled()) {
            Logger.captureCaller(new Throwable().getStackTrace());
            Log.i(Logger.callerFile, Logger.formatMessage(message));
        }
    }
}
