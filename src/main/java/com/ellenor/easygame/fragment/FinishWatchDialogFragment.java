/*
 * Shows the end-of-round dialog that tells the player how many points they won. The points text
 * comes from the fragment's tag, so callers must show it with a tag holding the points, as
 * SpinWheelFragment does with the prize value.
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
import android.widget.TextView;

import com.ellenor.easygame.R;

public class FinishWatchDialogFragment extends DialogFragment {

    /**
     * Holds the fragment most recently made by newInstance; each call replaces it.
     */
    public static FinishWatchDialogFragment instance;

    public static FinishWatchDialogFragment newInstance(){
        instance = new FinishWatchDialogFragment();
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_finish_watch, null);

        Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must come before setContentView, because a window rejects feature
        // requests once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setTitle("Finish");
        dialog.show();

        TextView description = dialog.findViewById(R.id.description_wheel_id);
        // The tag is the only input: showing with tag "25" gives "You Win 25 points. Very lucky
        // guy, keep it up!", and a null tag would throw here.
        description.setText("You Win " + getTag().toString() + " points. Very lucky guy, keep it up!");
        return dialog;
    }
}
