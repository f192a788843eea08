package com.ellenor.easygame.fragment;

/**
 * Thanks the user for agreeing to help other users.
 */
public class HelpThanksDialogFragment extends NoticeDialogFragment {

    public static HelpThanksDialogFragment newInstance() {
        return new HelpThanksDialogFragment();
    }

    @Override
    protected String defaultTitle() {
        return "Thank you";
    }
}
