package com.ellenor.easygame.coreapi.util;

public class Strings {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
