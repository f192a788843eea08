/*
 * Shows a review prompt with three buttons; each one logs its choice and closes the dialog, and
 * only the rate button also asks MainActivity's shared serverNotifier to loadReviewBonus.
 * onCreateDialog builds and shows the dialog before looking up the buttons on it, so the layout
 * must contain btnRemindLater, btnRateNow and btnNoThank. logEvent is the logging path shared by
 * all three choices.
 */
package com.ellenor.easygame.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;

public class RateDialogFragment extends DialogFragment {

    private com.google.firebase.a.a_2 analytics;

    /**
     * Holds the fragment most recently made by newInstance; each call replaces it.
     */
    public static RateDialogFragment instance;

    public static RateDialogFragment newInstance(){
        instance = new RateDialogFragment();
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_review_layout, null);

        // Set here so the click handlers' logEvent calls can use it; until then it is null, which
        // logEvent's catch absorbs.
        analytics = com.google.firebase.a.a_2.a(getActivity());

        Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside taps are ignored so that the player picks a button, but the back key can still
        // cancel the dialog because the fragment stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("Finish");
        dialog.show();

        View btnRemindLater = dialog.findViewById(R.id.btnRemindLater);
        btnRemindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("onRemindLater");
                dialog.dismiss();
            }
        });

        View btnRateNow = dialog.findViewById(R.id.btnRateNow);
        btnRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("onRate");
                dialog.dismiss();
                MainActivity.serverNotifier.loadReviewBonus();
            }
        });

        View btnNoThank = dialog.findViewById(R.id.btnNoThank);
        btnNoThank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("onRateNoThank");
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Sends one event per tap: a bundle whose "item_name" is the button label, for example
     * "onRate", is passed with "select_content" to analytics.a. Any exception, including one from
     * a null field, is dropped, so the dismiss that follows always runs.
     */
    public void logEvent(String itemName){
        try{
            Bundle bundle = new Bundle();
            bundle.putString("item_name", itemName);
            analytics.a("select_content", bundle);
        }catch (Exception exx){}
    }

}
