package com.ellenor.easygame.fragment;

/**
 * Confirms the credits given for rating the app.
 */
public class ReviewRewardDialogFragment extends NoticeDialogFragment {

    public static ReviewRewardDialogFragment newInstance() {
        return new ReviewRewardDialogFragment();
    }

    @Override
    protected String defaultTitle() {
        return "Thank you!";
    }
}
