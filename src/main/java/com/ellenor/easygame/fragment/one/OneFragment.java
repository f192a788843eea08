/*
 * Shows the user's ad-view progress toward a reward goal, plus the watch and claim controls, using
 * stored settings and the locally stored "Account" profile. In onViewInflated it creates the
 * presenter, disables the claim label, builds the loading dialog, then fills texts and progress
 * from settings. The same refresh runs again whenever a UserProfile arrives on the event bus. A
 * PointsResponse on the bus instead updates progress and saves the points under "Point". The
 * presenter later calls onRewardResult, which compares the new total with that saved "Point" value
 * to report the gain.
 */
package com.ellenor.easygame.fragment.one;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.BaseFragment;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.coreapi.e.ProgressAnimation;
import com.ellenor.easygame.database.SettingLoader;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.model.CachedRecord;
import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.IdHolder;
import com.ellenor.easygame.model.Placeholder;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class OneFragment extends BaseFragment implements View.OnClickListener, OneContract.OneView {
    @BindView(R.id.btn_watch_id)
    ImageView btnWatch;
    @BindView(R.id.one_container_number)
    LinearLayout oneContainerNumber;
    @BindView(R.id.progress)
    ProgressBar progress;
    //Widget
    @BindView(R.id.action_1000_point_id)
    TextView action1000PointId;
    @BindView(R.id.desUserClaimUser)
    TextView desUserClaim;
    @BindView(R.id.descriptionWatchVideo)
    TextView desWatch;
    @BindView(R.id.img_action_1000_point)
    ImageView imgAction1000Point;
    Dialog loadingDialog;
    public static OneFragmentPresenter presenter;

    public static OneFragment instance;

    /**
     * Lazily creates the shared instance, repeating the null check inside the class lock so
     * concurrent first calls yield one object.
     */
    public static OneFragment getInstance() {
        if (instance == null) {
            synchronized (OneFragment.class) {
                if (instance == null) {
                    instance = new OneFragment();
                }
            }
        }

        return instance;
    }

    /**
     * The goal is the count of the "User_Reward_XXX_Viewed" setting, or 5000 when it can't be
     * read, and progress is total ads viewed modulo the goal. For example, 12300 views against a
     * goal of 5000 gives 2300. The whole block is skipped when no Account profile is stored.
     */
    private void updateProgress() {

        progress.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress));
        if (JsonStorage.getInstance().load("Account", UserProfile.class) != null) {
            // Default goal when the reward setting cannot be read
            int max = 5000;
            CachedRecord record = null;
            // Any exception from the settings lookup leaves max at the 5000 default.
            try {
                record = SettingLoader.getInstance(getActivity())
                        .query(CachedRecord.class, "setting_key", "User_Reward_XXX_Viewed").first();
                if (record != null) {
                    max = record.getCount();
                }
            } catch (Exception e) {

            }

            progress.setProgress(JsonStorage.getInstance().load("Account", UserProfile.class).getTotalAdsViewed() % max);

            ProgressAnimation anim = null;
            if (JsonStorage.getInstance().load("Account", UserProfile.class) == null) {
                anim = new ProgressAnimation(progress, 0, 0);
            } else {
                anim = new ProgressAnimation(progress, 0, JsonStorage.getInstance().load("Account", UserProfile.class).getTotalAdsViewed() % max);
            }

            anim.setDuration(100);
            progress.startAnimation(anim);
        }
    }

    /**
     * Hold the most recent lookups made by loadSettings; each is null when no record exists for
     * its key.
     */
    CachedRecord interactSetting;
    CachedRecord rewardSetting;

    /**
     * When the interact count is at most the daily check-in total, the enabled "get2coins" text is
     * shown. For example, a count of 3 with 3 check-ins enables it, while 2 check-ins shows the
     * disabled text. The reward count sets the description, the claim label and the progress
     * maximum. An exception at any step, such as a null Account, is swallowed and leaves the
     * remaining texts untouched.
     */
    private void loadSettings() {
        try {
            interactSetting = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Enable_Interact_User").first();
            rewardSetting = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "User_Reward_XXX_Viewed").first();

            if (interactSetting != null) {
                if (interactSetting.getCount() <= JsonStorage.getInstance().load("Account", UserProfile.class).getTotalTimeDailyCheckin()) {
                    desWatch.setText(getResources().getString(R.string.get2coins));
                } else {
                    desWatch.setText(getResources().getString(R.string.get2coins_disable));
                }
            }

            if (rewardSetting != null) {
                desUserClaim.setText("Get " + rewardSetting.getCount() + " credits to earn more rewards every day");
                action1000PointId.setText(rewardSetting.getCount() + "");
                progress.setMax(rewardSetting.getCount());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Built once and reused by showLoading and hideLoading. requestFeature must come before
     * setContentView.
     */
    private void createLoadingDialog() {
        loadingDialog = new Dialog(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.fragment_dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Subscription buildSubscription() {
        // The handler runs on the main thread because of observeOn, so it can update views
        // directly.
        return EventBus.getInstance().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // For a PointsResponse, progress becomes ads viewed modulo the goal and
                        // stays unchanged when no goal record exists. The points are then saved as
                        // text, for example 7 as "7", which onRewardResult later reads back.
                        if (o instanceof PointsResponse) {
                            CachedRecord record = SettingLoader.getInstance(getActivity())
                                    .query(CachedRecord.class, "setting_key", "User_Reward_XXX_Viewed").first();

                            if (record != null) {
                                progress.setProgress(((PointsResponse) o).getAdsViewed() % record.getCount());
                            }

                            String point = ((PointsResponse) o).getPoints() + "";
                            Preferences.putString("Point", point);
                        } else if (o instanceof UserProfile) {
                            // Same order as on inflate: the maximum is set before updateProgress
                            // assigns a value below it.
                            loadSettings();
                            updateProgress();
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }

    @Override
    public void onClick(View v) {
        // A tap on the watch button only publishes a Placeholder event on the shared bus.
        EventBus.getInstance().post(new Placeholder());
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();

        // Each inflate replaces the static presenter. attachView must run before claimReward,
        // which uses both the view and the source that attachView sets.
        presenter = new OneFragmentPresenter();
        presenter.attachView(this);

        // createLoadingDialog must run before showLoading or hideLoading, which use loadingDialog
        // without a null check.
        disableClaimView();
        createLoadingDialog();
        loadSettings();
        updateProgress();

        btnWatch.setOnClickListener(this);
    }

    public void disableClaimView() {
        action1000PointId.setBackgroundResource(R.drawable.bg_1000_point_disable);
        action1000PointId.setEnabled(false);
        imgAction1000Point.setImageResource(R.drawable.drop_down_arrow_disable);
    }

    @OnClick(R.id.actionSwapIcon)
    void onSwapPage() {
        logEvent("onSwapPage");
        // Switches the main pager to the page at index 1.
        MainActivity.viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.action_1000_point_id)
    public void onViewClicked() {
        logEvent("onClaim1000Point");

        // The arguments carry only the title, and the notice text is passed as the show tag.
        DialogFragment notice = NoticeDialogFragment.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Notice");
        notice.setArguments(bundle);
        notice.show(getFragmentManager(), "You need view and install more app ad to claim money.");
    }

    @Override
    public void onRewardResult(ConfigEntry entry) {
        // Any non-null error shows the notice, and no points are processed.
        if (entry.getError() != null) {

            DialogFragment notice = NoticeDialogFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Notice");
            notice.setArguments(bundle);
            notice.show(getFragmentManager(), "You need view and install more app ad to claim money.");

        } else {
            CachedRecord record = SettingLoader.getInstance(getActivity())
                    .query(CachedRecord.class, "setting_key", "User_Reward_XXX_Viewed").first();
            if (record != null) {
                progress.setProgress(entry.getAdsViewed() % record.getCount());
            }

            // The gain is the new total minus the saved "Point" value. For example, saved "120"
            // and 150 points gives "You receive 30 point". A saved value that is not numeric makes
            // parseInt throw.
            int point = entry.getPoints() - Integer.parseInt(Preferences.getString("Point", ""));
            String message = "You receive " + point + " point";

            // Publishes the new total on the bus so that other subscribers can update.
            EventBus.getInstance().post(new IdHolder(entry.getPoints()));

            // Unlike the error branch, this one sets no title bundle before showing.
            NoticeDialogFragment.getInstance().show(getFragmentManager(), message);
        }


    }

    @Override
    public void onRewardError() {
        // The error path only hides the loading dialog; no message is shown.
        hideLoading();
    }


    @Override
    public void showLoading() {
        // Shown only when getView() is non-null; any exception from showing is swallowed.
        try {
            if (getView() != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoading() {
        // Dismissed only when getView() is non-null; any exception is swallowed.
        try {
            if (getView() != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
