package com.ellenor.easygame.coreapi.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fills the screens' banner and native ad slots. No ad network serves those formats here, so
 * each slot shows a plain placeholder.
 */
public class AdsHelper {

    public static void loadBanner(Context context, ViewGroup container) {
        showPlaceholder(context, container, "Ad");
    }

    public static void loadNativeAd(Context context, ViewGroup container) {
        showPlaceholder(context, container, "Sponsored");
    }

    private static void showPlaceholder(Context context, ViewGroup container, String label) {
        TextView placeholder = new TextView(context);
        placeholder.setText(label);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
