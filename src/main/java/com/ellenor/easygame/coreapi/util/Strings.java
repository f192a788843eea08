package com.ellenor.easygame.coreapi.util;

import android.text.TextUtils;

public class Strings {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
