package com.ellenor.easygame.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ellenor.easygame.coreapi.util.Strings;

/**
 * A notice with an OK button. Its message is the tag it is shown with, its title the "title"
 * argument.
 */
public class NoticeDialogFragment extends DialogFragment {

    public static NoticeDialogFragment instance;

    /**
     * One instance shared by every caller.
     */
    public static NoticeDialogFragment getInstance() {
        if (instance == null) {
            synchronized (NoticeDialogFragment.class) {
                if (instance == null) {
                    instance = new NoticeDialogFragment();
                }
            }
        }
        return instance;
    }

    public static NoticeDialogFragment newInstance() {
        return new NoticeDialogFragment();
    }

    protected String defaultTitle() {
        return "Notice";
    }

    protected String defaultMessage() {
        return "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("title", defaultTitle()) : defaultTitle();
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(Strings.isEmpty(getTag()) ? defaultMessage() : getTag())
                .setPositiveButton("OK", null)
                .create();
    }
}
