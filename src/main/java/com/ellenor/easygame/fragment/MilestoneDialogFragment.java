package com.ellenor.easygame.fragment;

/**
 * Shown when the views reach a multiple of the reward goal.
 */
public class MilestoneDialogFragment extends NoticeDialogFragment {

    @Override
    protected String defaultTitle() {
        return "Congratulations!";
    }

    @Override
    protected String defaultMessage() {
        return "You reached a new goal of views. Keep watching to earn more rewards!";
    }
}
