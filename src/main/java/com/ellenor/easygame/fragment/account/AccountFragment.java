/*
 * Account screen that shows the stored point balance and up to four cash-out buttons, with their
 * amounts and visibility taken from cached settings records. initFragment reads the records by
 * setting_key, fills the texts, enables the buttons and shows or hides each amount's container,
 * all inside one try block. Cash-out taps open CashoutDialogFragment with a fixed point cost and
 * type, and the info button shows how many videos one dollar needs. ClaimPresenter, created in
 * onViewInflated, calls back into showLoading, hideLoading and showClaimResult.
 */
package com.ellenor.easygame.fragment.account;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.BaseFragment;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.database.SettingLoader;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.model.CachedRecord;
import com.ellenor.easygame.model.ConfigEntry;

import io.realm.i;

public class AccountFragment extends BaseFragment implements AccountContract.View2 {

    /**
     * These fields are filled by AccountFragment$$ViewBinder; they are null before bind and after
     * unbind.
     */
    @BindView(R.id.number_coint_account_id)
    TextView numberCoinAccount;
    @BindView(R.id.cash_out_5_id)
    TextView cashOut1Id;
    @BindView(R.id.cash_out_10_id)
    TextView cashOut2Id;
    @BindView(R.id.cash_out_15_id)
    TextView cashOut3Id;
    @BindView(R.id.cash_out_20_id)
    TextView cashOut4Id;
    @BindView(R.id.container_5dolar_id)
    RelativeLayout container5dolarId;
    @BindView(R.id.container_10dolar_id)
    RelativeLayout container10dolarId;
    @BindView(R.id.container_15dolar_id)
    RelativeLayout container15dolarId;
    @BindView(R.id.container_20dolar_id)
    RelativeLayout container20dolarId;

    @BindView(R.id.dateClaimFromServer)
    TextView textViewClaimDate;

    /**
     * Built in initLoadingDialog and null until initFragment runs, which is why showLoading and
     * hideLoading swallow exceptions.
     */
    Dialog loadingDialog;

    /**
     * Records for the four cash-out amounts: getCount gives the amount shown on a button, and
     * getDescription decides whether its container is visible.
     */
    CachedRecord claim5Setting;
    CachedRecord claim10Setting;
    CachedRecord claim15Setting;
    CachedRecord claim20Setting;
    CachedRecord claimDateSetting;

    i realm;

    /**
     * Double-checked locking on the static instance, so every caller gets the same fragment and
     * the fast path skips synchronizing once it exists.
     */
    public static AccountFragment getInstance() {
        if (instance == null) {
            synchronized (AccountFragment.class) {
                if (instance == null) {
                    instance = new AccountFragment();
                }
            }
        }
        return instance;
    }

    private void initLoadingDialog() {
        loadingDialog = new Dialog(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // requestFeature has to come before setContentView.
        loadingDialog.setContentView(R.layout.fragment_dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A container is shown only when its record's description equals exactly "Activated"
     * (case-sensitive). Any other text hides it with GONE, so it takes no space. A null
     * description throws, and initFragment's catch absorbs that, leaving the containers as the
     * layout set them.
     */
    private void updateContainerVisibility() {
        if (claim5Setting.getDescription().equals("Activated")) {
            container5dolarId.setVisibility(View.VISIBLE);
        } else {
            container5dolarId.setVisibility(View.GONE);
        }

        if (claim10Setting.getDescription().equals("Activated")) {
            container10dolarId.setVisibility(View.VISIBLE);
        } else {
            container10dolarId.setVisibility(View.GONE);
        }

        if (claim15Setting.getDescription().equals("Activated")) {
            container15dolarId.setVisibility(View.VISIBLE);
        } else {
            container15dolarId.setVisibility(View.GONE);
        }

        if (claim20Setting.getDescription().equals("Activated")) {
            container20dolarId.setVisibility(View.VISIBLE);
        } else {
            container20dolarId.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so the latest attached presenter can be reached from outside this fragment; it is
     * replaced each time the view is inflated.
     */
    public static ClaimPresenter presenter;
    public static AccountFragment instance;

    @OnClick(R.id.actionViewInfoClaim)
    void infoClaim() {
        logEvent("onActionViewInfoClaim");
        final DialogFragment noticeDialog = NoticeDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Do not give up!");
        noticeDialog.setArguments(bundle);

        // The video count comes from the "Much_User_Claim_OneDolar" record, and 1500 is used
        // instead if the lookup or getCount throws. A count of 900, for example, gives "You need
        // to watch 900 videos to get 1$." with "Try your best!" on the next line. The text is
        // passed as the dialog's tag.
        try {
            CachedRecord claimRe = SettingLoader.getInstance(this)
                    .query(CachedRecord.class, "setting_key", "Much_User_Claim_OneDolar")
                    .first();
            noticeDialog.show(getFragmentManager(),
                    "You need to watch " + claimRe.getCount() + " videos to get 1$.\nTry your best!");
        } catch (Exception exx) {
            noticeDialog.show(getFragmentManager(),
                    "You need to watch " + 1500 + " videos to get 1$.\nTry your best!");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        // A fresh presenter is made for each inflated view and attached to this fragment, so its
        // callbacks reach the current view.
        presenter = new ClaimPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        initLoadingDialog();

        realm = i.l();
        // Each step depends on the ones before it: if a record is missing or any call throws,
        // everything after it is skipped, and the texts, buttons and containers keep their layout
        // state.
        try {
            claim5Setting = SettingLoader.getInstance(getActivity())
                    .query(CachedRecord.class, "setting_key", "Claim_Reward_5Dollar").first();
            claim10Setting = SettingLoader.getInstance(getActivity())
                    .query(CachedRecord.class, "setting_key", "Claim_Reward_10Dollar").first();
            claim15Setting = SettingLoader.getInstance(getActivity())
                    .query(CachedRecord.class, "setting_key", "Claim_Reward_15Dollar").first();
            claim20Setting = SettingLoader.getInstance(getActivity())
                    .query(CachedRecord.class, "setting_key", "Claim_Reward_20Dollar").first();

            claimDateSetting = SettingLoader.getInstance(getActivity())
                    .query(CachedRecord.class, "setting_key", "Description_Date_Claim_Server").first();
            String claimDate = claimDateSetting.getDescription();
            textViewClaimDate.setText(claimDate);


            // Each amount is shown as its count followed by "$"; a count of 5 gives "5$".
            cashOut1Id.setText(claim5Setting.getCount() + "$");
            cashOut2Id.setText(claim10Setting.getCount() + "$");
            cashOut3Id.setText(claim15Setting.getCount() + "$");
            cashOut4Id.setText(claim20Setting.getCount() + "$");

            // The balance is the "Point" preference, or "0" when it is unset.
            numberCoinAccount.setText(Preferences.getString("Point", "0"));
            // A non-numeric balance throws here and skips the rest of the setup
            Integer.parseInt(numberCoinAccount.getText().toString());
            cashOut1Id.setBackground(getResources().getDrawable(R.drawable.text_circle));
            cashOut1Id.setEnabled(true);
            cashOut2Id.setBackground(getResources().getDrawable(R.drawable.text_circle));
            cashOut2Id.setEnabled(true);
            cashOut3Id.setBackground(getResources().getDrawable(R.drawable.text_circle));
            cashOut3Id.setEnabled(true);
            cashOut4Id.setBackground(getResources().getDrawable(R.drawable.text_circle));
            cashOut4Id.setEnabled(true);

            updateContainerVisibility();
        } catch (Exception exx) {
        }
    }

    @OnClick(R.id.image_menu_left_id)
    public void onViewClickedBack() {
        FragmentNavigator.popBackStackImmediate(getActivity());
    }

    @OnClick({R.id.cash_out_5_id, R.id.cash_out_10_id,
            R.id.cash_out_15_id, R.id.cash_out_20_id})
    public void onViewClicked(View view) {
        // The same dialog instance from getInstance serves every button; each case sets fresh
        // arguments before showing it.
        DialogFragment fragm = CashoutDialogFragment.getInstance();
        Bundle bundle = new Bundle();

        // Each button maps to a fixed point cost, type and tag. cash_out_5_id sends point
        // "370000", type "1" and tag "5"; the 10, 15 and 20 buttons send 700000 with type 2,
        // 1000000 with type 3 and 1200000 with type 4.
        switch (view.getId()) {
            case R.id.cash_out_5_id:
                bundle.putString("point", "370000");
                bundle.putString("type", "1");
                fragm.setArguments(bundle);
                fragm.show(getFragmentManager(), "5");
                logEvent("onActionCashOut1");
                break;
            case R.id.cash_out_10_id:
                bundle.putString("point", "700000");
                bundle.putString("type", "2");
                fragm.setArguments(bundle);
                fragm.show(getFragmentManager(), "10");
                logEvent("onActionCashOut2");
                break;
            case R.id.cash_out_15_id:
                bundle.putString("point", "1000000");
                bundle.putString("type", "3");
                fragm.setArguments(bundle);
                fragm.show(getFragmentManager(), "15");
                logEvent("onActionCashOut3");
                break;
            case R.id.cash_out_20_id:
                bundle.putString("point", "1200000");
                bundle.putString("type", "4");
                fragm.setArguments(bundle);
                fragm.show(getFragmentManager(), "20");
                logEvent("onActionCashOut4");
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Swallows failures such as a null dialog before initFragment has run.
        try {
            loadingDialog.dismiss();
        } catch (Exception exx) {
        }
    }

    @Override
    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception exx) {
        }
    }

    @Override
    public void showClaimResult(ConfigEntry result) {
        final DialogFragment noticeDialog = NoticeDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        if (result.getError() != null) {
            noticeDialog.show(getFragmentManager(), result.getError());
        } else {
            bundle.putString("title", "Success");
            noticeDialog.setArguments(bundle);
            noticeDialog.show(getFragmentManager(),
                    "you waiting process from server");
        }
    }
}
