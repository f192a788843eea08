/*
 * Shows the reward screen: three reward rows, the user's point total and ads. Tapping a row goes
 * through RewardPresenter, which calls the server and returns a ConfigEntry to onRewardSelected.
 * That method updates the stored "Point" preference and the label, then posts the new total on the
 * event bus, which this fragment's own event subscription also uses to refresh the label. The
 * presenter shows the loading dialog before each request and dismisses it when the reply or error
 * arrives.
 */
package com.ellenor.easygame.fragment.rewards;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenor.easygame.R;
import com.ellenor.easygame.adapter.RewardAdapter;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.BaseFragment2;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.util.AdsHelper;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.IdHolder;
import com.ellenor.easygame.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RewardsFragment extends BaseFragment2 implements RewardAdapter.OnRewardClickListener, RewardContract.View2 {

    @BindView(R.id.recyclerViewRewardId)
    RecyclerView recyclerViewReward;
    /**
     * Holds the most recently created fragment, and each newInstance call replaces it.
     */
    public static RewardsFragment instance;

    /**
     * Filled by buildRewardList and handed to the adapter in setupRecyclerView.
     */
    private List<ConfigEntry> rewardList = new ArrayList<>();

    @BindView(R.id.numner_money_rewards_id)
    TextView numberMoneyRewardsId;
    @BindView(R.id.adNativeView)
    RelativeLayout adNativeView;
    @BindView(R.id.adViewBanner)
    RelativeLayout adViewBanner;
    RewardPresenter presenter;
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rewards;
    }

    public static RewardsFragment newInstance() {
        instance = new RewardsFragment();
        return instance;
    }

    private void setupRecyclerView() {
        RewardAdapter rewardAdapter = new RewardAdapter();
        rewardAdapter.setListener(this);
        rewardAdapter.setItems(rewardList);
        recyclerViewReward.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewReward.setAdapter(rewardAdapter);

    }
    //Add Reward Item to List
    private void buildRewardList() {
        // The daily check-in row always comes first and always passes true. Each call adds exactly
        // three entries in total.
        rewardList.add(new ConfigEntry("Daily Check-in", 100, "+ 100 Credits",true));
        // With no stored account, both remaining rows use the constructor without the flag. The
        // stored profile is loaded again for each check below.
        if(JsonStorage.getInstance().load("Account", UserProfile.class) == null)
        {
            rewardList.add(new ConfigEntry("7 Days Check-in", 1000, "+ 1000 Credits"));
        rewardList.add(new ConfigEntry("1000 Times View", 1000, "+ 1000 Credits"));
        }
        else {
            // The seven-day row gets the true flag only when the last check-in value equals "7".
            if(JsonStorage.getInstance().load("Account", UserProfile.class).getLasttimeDailyCheckin().equals("7"))
            {
                rewardList.add(new ConfigEntry("7 Days Check-in", 1000, "+ 1000 Credits",true));
            }
            else
            {
                rewardList.add(new ConfigEntry("7 Days Check-in", 1000, "+ 1000 Credits"));
            }
            // The view-count row is flagged only at exactly 1000 viewed ads, so both 999 and 1001
            // take the else branch.
            if (JsonStorage.getInstance().load("Account", UserProfile.class).getTotalAdsViewed()==1000)
                rewardList.add(new ConfigEntry("1000 Times View", 2000, "+ 2000 Credits",true));
            else
                rewardList.add(new ConfigEntry("1000 Times View", 2000, "+ 2000 Credits"));

        }



    }
    private void initLoadingDialog()
    {
        loadingDialog = new Dialog(getContext());
        // requestFeature must run before setContentView, because Android rejects window features
        // once content is set. The transparent background leaves only the layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.fragment_dialog_loading);
        // Touches outside the dialog do not close it; hideLoading does.
        loadingDialog.setCanceledOnTouchOutside(false);

    }
    @Override
    protected void onViewReady() {
        super.onViewReady();
        // The list is filled before setupRecyclerView hands it to the adapter.
        buildRewardList();
        setupRecyclerView();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        initLoadingDialog();
        // The label starts from the stored "Point" value. It is later updated by onRewardSelected
        // and by bus events.
        numberMoneyRewardsId.setText(Preferences.getString("Point", ""));


        presenter = new RewardPresenter();
        // attachView also creates the RewardApiImpl that the presenter calls.
        presenter.attachView(this);
        AdsHelper.loadBanner(getActivity(), adViewBanner);
        AdsHelper.loadNativeAd(getActivity(), adNativeView);

    }

    @Override
    public void onRewardSelected(ConfigEntry configEntry) {
        // A reply that carries an error text shows it in a notice and leaves the points unchanged.
        if (configEntry.getError() != null) {
            NoticeDialogFragment.newInstance().show(getFragmentManager(), configEntry.getError());
        }
        else
        {
            // The server returns the new total, so the gain is that total minus the stored one.
            // For example, a stored "500" and a returned 600 give 100.
            int pointsReceived = configEntry.getPoints() - Integer.parseInt(Preferences.getString("Point", "0"));
            numberMoneyRewardsId.setText(configEntry.getPoints()+"");
            Preferences.putString("Point",configEntry.getPoints()+"");
            NoticeDialogFragment.newInstance().show(getFragmentManager(), "You recive " + pointsReceived + " points.");
            // Both the entry and an IdHolder with the total are posted, and this fragment's own
            // subscription reacts only to the IdHolder.
            EventBus.getInstance().post(configEntry);
            EventBus.getInstance().post(new IdHolder(configEntry.getPoints()));
        }
    }


    // Keeps the points label in sync with point updates posted on the event bus.
    @Override
    protected Subscription createEventSubscription() {
        // Events are observed on the main thread because the handler sets text on a view. Other
        // event types pass through with no effect.
        return EventBus.getInstance().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof IdHolder) {
                            numberMoneyRewardsId.setText(((IdHolder) event).getPoints()+"");
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }

    @Override
    public void onAutoFinished() {
        // Pops this screen, then restarts the main activity's timer, which needs
        // MainActivity.instance to be set already.
        FragmentNavigator.popBackStackImmediate(getActivity());
        MainActivity.instance.restoreAutoTimer();
    }
    @Override
    public void hideLoading() {
        try
        {
            // Any exception from dismiss is caught and ignored, so the presenter's onNext still
            // goes on to call onRewardSelected.
            loadingDialog.dismiss();
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void showLoading() {
        try
        {
        // If the dialog fails to show, the failure is ignored and the request still goes out.
        loadingDialog.show();
        }
        catch (Exception e)
        {

        }
    }

    @OnClick(R.id.img_back_reward_id)
    public void onViewClicked() {
        FragmentNavigator.popBackStackImmediate(getActivity());
    }

    @Override
    public void onClick(int position) {
        // The presenter maps the clicked row position to a reward type.
        presenter.claimReward(position);
        // The logged label carries the raw position, not the mapped reward type.
        logContentSelected("onClaimReward Type "+position);
    }
}
