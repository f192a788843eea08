/*
 * Shows the settings screen: the user's own code and referral count from the stored account, a
 * field for entering a referral code, share, rate and more-apps links, and ads. Submitting a code
 * goes through SettingPresenter, which posts it to the server and returns a UserProfile to
 * onReferralResult. On success, the input is replaced by the accepted code. setupViews picks which
 * of the two referral views is visible from the stored account, and only showReferCodeInput and
 * showReferredCode change it afterwards.
 */
package com.ellenor.easygame.fragment.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.BaseFragment2;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.util.AdsHelper;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.fragment.YourCodeFragment;
import com.ellenor.easygame.model.UserProfile;

public class SettingFragment extends BaseFragment2 implements SettingContract.View2 {

    /**
     * Holds the binding made in onCreateView, which clears the bound views when it is unbound.
     */
    Unbinder unbinder;
    @BindView(R.id.user_name_setting_id)
    TextView userNameSetting;
    @BindView(R.id.count_pepple_setting_id)
    TextView countPeopleSetting;
    @BindView(R.id.edit_setting_referCode_id)
    EditText editSettingReferCodeId;
    @BindView(R.id.btn_add_refercode_id)
    ImageView btnAddRefercodeId;
    @BindView(R.id.text_refercode_added_id)
    TextView textRefercodeAdded;
    @BindView(R.id.container_refer_code)
    LinearLayout containerReferCode;
    @BindView(R.id.notice_setting_id)
    LinearLayout noticeSettingId;
    @BindView(R.id.adNativeView)
    RelativeLayout adNativeView;
    @BindView(R.id.adViewBanner)
    RelativeLayout adViewBanner;
    /**
     * Holds the most recently created fragment, and each newInstance call replaces it.
     */
    public static SettingFragment instance;
    SettingPresenter presenter;
    Dialog loadingDialog;

    public static SettingFragment newInstance() {
        instance = new SettingFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that the base class returned. It fills the @BindView fields and
        // attaches the click handlers.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void setupViews() {
        super.setupViews();
        initLoadingDialog();
        presenter = new SettingPresenter();
        presenter.attachView(this);
        // With no stored account, nothing below changes the labels or which referral views are
        // visible, so the layout's defaults stand.
        if (JsonStorage.getInstance().load("Account", UserProfile.class) != null) {
            userNameSetting.setText("Your code: " + JsonStorage.getInstance().load("Account", UserProfile.class).getUserName().toString());
            countPeopleSetting.setText("People added: " + JsonStorage.getInstance().load("Account", UserProfile.class).getRefCount());
            // An empty referral id shows the input row. Any other value is shown as the referral
            // code already added.
            if (!JsonStorage.getInstance().load("Account", UserProfile.class).getRefId().equals("")) {
                showReferredCode(JsonStorage.getInstance().load("Account", UserProfile.class).getRefId());
            } else {
                showReferCodeInput();
            }


        }
        // The add button is enabled only while the field has text. It starts disabled here, since an
        // ImageView ignores the layout's android:enabled.
        btnAddRefercodeId.setEnabled(false);
        editSettingReferCodeId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character enables the button, and deleting back to zero
                // characters disables it again.
                if (s.toString().length() == 0) {
                    btnAddRefercodeId.setEnabled(false);
                } else
                    btnAddRefercodeId.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AdsHelper.loadBanner(getActivity(), adViewBanner);
        AdsHelper.loadNativeAd(getActivity(), adNativeView);
    }

    private void showReferCodeInput() {
        // Shows the input row and its notice together and hides the added-code text;
        // showReferredCode does the reverse.
        containerReferCode.setVisibility(View.VISIBLE);
        textRefercodeAdded.setVisibility(View.GONE);
        noticeSettingId.setVisibility(View.VISIBLE);
    }

    private void initLoadingDialog() {
        loadingDialog = new Dialog(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must come before setContentView, because Android rejects window features
        // once content is set.
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.fragment_dialog_loading);
        // Outside touches do not close the dialog. hideLoading dismisses it when the presenter
        // gets a reply or an error.
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    private void shareApp() {
        logContentSelected("performShareFriend");
        Intent sendIntent = new Intent();
        // ACTION_SEND with plain text lets any sharing app receive the store link, and the chooser
        // asks the user to pick one each time.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.ellenor.easygame";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "Share to"));
    }

    private void rateApp() {
        logContentSelected("performRatingApp");
        Uri uri = Uri.parse("market://details?id=com.ellenor.easygame");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store page as a separate task that is not kept once the user leaves
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ellenor.easygame")));
        }
    }

    private void openMoreApps() {
        logContentSelected("performMoreApp");
        // Follows the same flow as rateApp, but points at a different app listing.
        Uri uri = Uri.parse("market://details?id=com.ellenor.gamespinner");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ellenor.gamespinner")));
        }
    }

    private void showReferredCode(String id) {
        containerReferCode.setVisibility(View.GONE);
        noticeSettingId.setVisibility(View.GONE);
        textRefercodeAdded.setVisibility(View.VISIBLE);
        // The shown text is the reference_string resource followed directly by the id.
        textRefercodeAdded.setText(getResources().getString(R.string.reference_string) + id);
    }

    @Override
    public void onAutoFinished() {
        FragmentNavigator.popBackStackImmediate(getActivity());
        // Pops this screen first, then asks the main activity to restart its timer, so
        // MainActivity.instance must already be set.
        MainActivity.instance.restoreAutoTimer();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onReferralResult(UserProfile result) {

        final DialogFragment dialog = NoticeDialogFragment.newInstance();
        // An error in the reply shows the incorrect-code notice and leaves the input visible.
        if (result.getError() != null) {
            // The message is passed as the tag argument of DialogFragment.show.
            dialog.show(getFragmentManager(), "Code incorrect");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Success");

            // Arguments must be set before show, and the "title" key carries the dialog title.
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), getResources().getString(R.string.input_refer_code_success));

            // The accepted code comes from the server reply, not from the text field.
            showReferredCode(result.getRefId().toString());

        }
    }

    @OnClick(R.id.info_yourcode_gif_id)
    public void onViewClickedYourCode() {
        logContentSelected("onViewMyCode");
        FragmentNavigator.addFragment(getActivity(), YourCodeFragment.newInstance(), true);
    }

    @OnClick({R.id.img_back_reward_id})
    public void onViewClicked() {
        // Any exception from popping the back stack is caught and ignored, and the screen stays
        // open.
        try {
            FragmentNavigator.popBackStackImmediate(getActivity());
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_add_refercode_id)
    public void onViewClickedAddRefer() {
        logContentSelected("onActionAddReferCode");
        // The text is sent untrimmed, so a field holding only spaces still counts as a code.
        presenter.submitReferCode(editSettingReferCodeId.getText().toString());

    }

    @OnClick(R.id.shareAppSetting)
    void onShareApp() {
        shareApp();
    }

    @OnClick(R.id.rateAppSetting)
    void onRateApp() {
        rateApp();
    }

    @OnClick(R.id.moreAppSetting)
    void onMoreApp() {
        openMoreApps();
    }

}
