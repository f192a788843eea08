/*
 * Runs the home screen of a reward app. initViews builds a loading dialog, a side drawer and a
 * two-page pager, then starts a HomePresenter that requests the account. showAccount stores the
 * account's settings as CachedRecord rows and only then starts the ad networks; later code reads
 * those rows by setting_key to get the ad order, unit ids and thresholds. When any ad network
 * reports completion it sets rewardGranted, onResumeFragments asks the presenter to credit it, and
 * showAdsReward or showReviewBonus reports the credits and clears the flag. The balance is kept in
 * the Point preference and in moneyId; the EventBus subscriber in buildResetObservable updates
 * both from five event types.
 */
package com.ellenor.easygame.activity.home;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.d.e;
import com.applovin.d.j;
import com.applovin.d.q;
import com.google.android.gms.ads.c_2;
import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.auto.AutoScreenActivity;
import com.ellenor.easygame.alarm.AlarmScheduler;
import com.ellenor.easygame.coreapi.BaseActivity;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.util.AdsHelper;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.coreapi.e.Logger;
import com.ellenor.easygame.coreapi.e.NetworkUtils;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.database.SettingLoader;
import com.ellenor.easygame.fragment.HelpThanksDialogFragment;
import com.ellenor.easygame.fragment.MilestoneDialogFragment;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.fragment.RateDialogFragment;
import com.ellenor.easygame.fragment.ReviewRewardDialogFragment;
import com.ellenor.easygame.fragment.account.AccountFragment;
import com.ellenor.easygame.fragment.one.OneFragment;
import com.ellenor.easygame.fragment.rewards.RewardsFragment;
import com.ellenor.easygame.fragment.settings.SettingFragment;
import com.ellenor.easygame.fragment.wheel.SpinWheelFragment;
import com.ellenor.easygame.model.AutoLoginData;
import com.ellenor.easygame.model.CachedRecord;
import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.IdHolder;
import com.ellenor.easygame.model.Placeholder;
import com.ellenor.easygame.model.PointsError;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import io.realm.i;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Subscription;

/**
 * Serves as the click listener for the menu button, as the listener object passed to rewardAd
 * through the second interface, and as the view HomePresenter is attached to.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        com.google.android.gms.ads.c.c, HomeContract.View2 {

    /**
     * Set in initViews and cleared at the end of onDestroy. showLoading, hideLoading,
     * showAddPointNotice and onResumeFragments run only while it is non-null.
     */
    public static MainActivity instance;
    /**
     * The binder fills these fields in onCreate and nulls them on unbind; they must stay
     * non-private for it to assign them.
     */
    @BindView(R.id.money_id)
    TextView moneyId;
    @BindView(R.id.title_toolbar_id)
    TextView titleToolbarId;
    @BindView(R.id.adNativeView)
    RelativeLayout adNativeView;
    @BindView(R.id.adViewBanner)
    RelativeLayout adViewBanner;
    @BindView(R.id.containerNotification)
    LinearLayout containerNotification;
    @BindView(R.id.descriptionHelpOtherUser)
    TextView descriptionHelpOtherUser;
    @BindView(R.id.descriptionAddPointOtherUser)
    TextView descriptionAddPointOtherUser;
    @BindView(R.id.containerSuccessAddpoint)
    LinearLayout containerSuccessAddPoint;
    /**
     * Rebuilt from scratch on each setupDots call, with one TextView per page.
     */
    private TextView dots[];
    MainPagerAdapter pagerAdapter;
    LinearLayout dotsContainer;
    i realm;
    String message;
    /**
     * Must match the two pages setupViewPager adds: setupDots indexes dots by pager position, so
     * with a third page, position 2 would throw until this is raised.
     */
    private final int pageCount = 2;
    /**
     * Counts taps on clickAuto; each counted tap schedules a reset to 0 four seconds later.
     */
    int autoClickCount = 0;
    Dialog loadingDialog;
    /**
     * Static so the static toggleDrawer can reach them; they outlive the activity and point at the
     * views of the last instance that ran initDrawerAndPager.
     */
    public static DrawerLayout drawerLayout;
    public static View leftDrawer;
    public static ImageView menuButton;
    public static ViewPager viewPager;
    /**
     * Set to rewardAd in t_ and back to null in s_; case 1 of showAdByPriority shows it only while
     * it is non-null.
     */
    public static com.google.android.gms.ads.c.b_2 interstitialAd;
    public static com.google.android.gms.ads.c.b_2 rewardAd;
    /**
     * Set by the completion callback of every ad network. onResumeFragments then claims the reward
     * from the server, and showAdsReward or showReviewBonus clears it, so one view gives one
     * claim.
     */
    boolean rewardGranted = false;
    /**
     * Locations the Chartboost listener has seen as ready; added in c and p, and removed in g and
     * t once the SDK stops reporting them.
     */
    private ArrayList<String> cachedAdLocations = new ArrayList<>();
    /**
     * Created in initAppLovin and replaced after each video; case 8 calls it without a null check,
     * so initAppLovin must run first.
     */
    com.applovin.adview.c appLovinAdView;
    /**
     * Set only once the account's settings are stored; until then onResume skips the ad lifecycle
     * calls, because the ad objects are not set up.
     */
    public boolean initialized = false;

    public String vungleAdId;
    final VunglePub vunglePub = VunglePub.getInstance();
    AdConfig adConfig;
    /**
     * Static and shared; onResumeFragments and showAdsReward call it without a null check, so
     * initServerNotifier must have run.
     */
    public static HomePresenter serverNotifier;

    /**
     * Shown when no network in the priority list has an ad ready; it passes its text as the
     * fragment tag, as showWifiNotice and the reward dialogs do.
     */
    private void showRequestDialog() {
        DialogFragment dialog = NoticeDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Notice");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Requesting from server, please try again...");
    }

    /**
     * Builds four listeners and hands them to appLovinAdView. Only the video listener changes
     * state: its callback that receives percentViewed and fullyWatched drops the current object,
     * sets rewardGranted whatever those two values are, and calls initAppLovin so the next case 8
     * check sees a new object. The other callbacks only log.
     */
    private void showAppLovinAd() {
        // The reference is read immediately below, while this activity is still live, so get()
        // returns it.
        final WeakReference<MainActivity> weakActivity = new WeakReference<>(this);
        e rewardListener = new e() {
            @Override
            public void a(com.applovin.d.a_2 ad, Map map) {
                // Both values are cast to String, so a value of another type under either key
                // would throw ClassCastException.
                String currencyName = (String) map.get("currency");
                String amountGivenStr = (String) map.get("amount");

                com.c.a.a_2.a("Rewarded " + amountGivenStr + " " + currencyName);
            }

            @Override
            public void a(com.applovin.d.a_2 ad, int errorCode) {
                com.c.a.a_2.a("Reward validation request failed with error code: " + errorCode);
            }

            @Override
            public void c_(com.applovin.d.a_2 ad) {
                com.c.a.a_2.a("User declined to view ad");
            }

            @Override
            public void c(com.applovin.d.a_2 ad, Map map) {
                com.c.a.a_2.a("Reward validation request was rejected with response: " + map);
            }

            @Override
            public void b(com.applovin.d.a_2 ad, Map map) {
                com.c.a.a_2.a("Reward validation request exceeded quota with response: " + map);
            }
        };

        j videoListener = new j() {
            @Override
            public void b_(com.applovin.d.a_2 ad) {
                com.c.a.a_2.a("Video Started");
            }

            @Override
            public void a(com.applovin.d.a_2 ad, double percentViewed, boolean fullyWatched) {
                // initAppLovin assigns a new object right after this null, so appLovinAdView is
                // non-null again before another ad can be requested.
                appLovinAdView = null;
                rewardGranted = true;
                initAppLovin();
            }
        };

        com.applovin.d.c adDisplayListener = new com.applovin.d.c() {
            @Override
            public void b(com.applovin.d.a_2 ad) {
                com.c.a.a_2.a("Ad Displayed");
            }

            @Override
            public void a_(com.applovin.d.a_2 ad) {
                com.c.a.a_2.a("Ad Dismissed");
            }
        };

        com.applovin.d.b_2 adClickListener = new com.applovin.d.b_2() {
            @Override
            public void a(com.applovin.d.a_2 ad) {
                com.c.a.a_2.a("Ad Click");
            }
        };
        appLovinAdView.a(weakActivity.get(), rewardListener, videoListener, adDisplayListener, adClickListener);
    }

    /**
     * Returns pages in the order addPage added them; getItem throws for a position outside that
     * list.
     */
    static class MainPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> pageFragments = new ArrayList<>();
        private final List<String> pageTitles = new ArrayList<>();

        public MainPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            pageFragments.add(fragment);
            pageTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }
    }

    /**
     * Replaces the static presenter, attaches this activity as its view, then requests the
     * account, which is handled by showAccount.
     */
    private void initServerNotifier() {
        serverNotifier = new HomePresenter();
        serverNotifier.attach(this);
        serverNotifier.loadAccount();
    }

    /**
     * Finds the drawer, menu button and pager, and draws the dots for page 0; it must run before
     * setupViewPager, which uses the viewPager set here.
     */
    private void initDrawerAndPager() {
        drawerLayout = findViewById(R.id.drawerlayout_main);
        leftDrawer = findViewById(R.id.left_drawer);
        menuButton = findViewById(R.id.image_menu_left_id);
        menuButton.setOnClickListener(this);
        // The drawer's entries open their screen over the home screen, as onAutoTimeUp does.
        View.OnClickListener drawerEntryListener = new View.OnClickListener() {
            @Override
            public void onClick(View entry) {
                drawerLayout.closeDrawers();
                // Any entry other than rewards and settings, which here is menuCashout, opens
                // AccountFragment.
                if (entry.getId() == R.id.menuRewards) {
                    FragmentNavigator.addFragment(MainActivity.this, RewardsFragment.newInstance(), true);
                } else if (entry.getId() == R.id.menuSettings) {
                    FragmentNavigator.addFragment(MainActivity.this, SettingFragment.newInstance(), true);
                } else {
                    FragmentNavigator.addFragment(MainActivity.this, AccountFragment.getInstance(), true);
                }
            }
        };
        findViewById(R.id.menuRewards).setOnClickListener(drawerEntryListener);
        findViewById(R.id.menuSettings).setOnClickListener(drawerEntryListener);
        findViewById(R.id.menuCashout).setOnClickListener(drawerEntryListener);
        viewPager = findViewById(R.id.main_viewpager_id);
        dotsContainer = findViewById(R.id.layoutDots);
        setupDots(0);

        // Locks the drawer closed after each close and unlocks it on open, so once it has been
        // closed it opens only through toggleDrawer, not by swiping; before the first close the
        // default lock mode applies.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {//open drawer
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {// close drawer
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    /**
     * Any exception from the lookup or setText is swallowed, which leaves the previous text in
     * place.
     */
    private void loadHelpDescription() {
        try {
            CachedRecord cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Help_OtherUser_Description").first();
            descriptionHelpOtherUser.setText(cachedRecord.getDescription());
        } catch (Exception e) {
        }
    }

    /**
     * Reads the Vungle id from the rows showAccount writes, which is why showAccount's follow-up
     * callback calls this. An exception before adConfig is built leaves adConfig unset, and no
     * listener is added if it comes before addEventListeners.
     */
    private void initVungle() {
        try {
            CachedRecord cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Android_Vungle_AdsID").first();
            this.vungleAdId = cachedRecord.getDescription();
            vunglePub.init(this, vungleAdId);
            vunglePub.addEventListeners(new EventListener() {
                @Override
                public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                    // Only a successful view sets the flag; a view that did not succeed leaves it
                    // as it was.
                    if (wasSuccessfulView) {
                        rewardGranted = true;
                    }
                }

                @Override
                public void onAdStart() {
                }

                @Override
                public void onAdUnavailable(String reason) {
                }

                @Override
                public void onAdPlayableChanged(boolean isAdPlayable) {
                }
            });
            // Incentivized configures the ad as a rewarded view; playAd in case 7 uses this
            // config.
            adConfig = new AdConfig();
            adConfig.setIncentivized(true);
            adConfig.setTransitionAnimationEnabled(true);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the unit id from settings in the RewardAdmob preference when a row is found. A later
     * call whose query fails reuses the last stored id, and the literal default is used only if
     * none was ever stored. Each call replaces rewardAd and passes this activity to it as its
     * listener.
     */
    private void loadRewardAd() {
        CachedRecord cachedRecord = null;
        try {
            cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Android_GGAdmob_AdsID_Reward").first();
        } catch (Exception e) {
        }
        if (cachedRecord != null)
            Preferences.putString("RewardAdmob", cachedRecord.getDescription());
        rewardAd = com.google.android.gms.ads.i.b(this);
        rewardAd.a((com.google.android.gms.ads.c.c) this);
        rewardAd.a(Preferences.getString("RewardAdmob", "YOUR_ADMOB_REWARDED_AD_UNIT_ID"), new c_2.a_2().a());
    }

    /**
     * Needs both the id and the sign rows; if either lookup throws, every call after it is
     * skipped, including registering chartboostListener.
     */
    private void initChartboost() {
        try {
            CachedRecord chartID = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "ChartBoost_App_ID_Android").first();
            CachedRecord chartSign = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "ChartBoost_App_Sign_Android").first();
            com.chartboost.sdk.a_2.a(this, chartID.getDescription(), chartSign.getDescription());
            com.chartboost.sdk.a_2.a(false);
            com.chartboost.sdk.a_2.a(chartboostListener);
            com.chartboost.sdk.a_2.a(com.chartboost.sdk.b.a_2.a_3.ALL);
            com.chartboost.sdk.a_2.a(this);
        } catch (Exception e) {
        }
    }

    /**
     * Tries the market: scheme first; if no app can handle it, ActivityNotFoundException sends the
     * same listing to the web URL instead.
     */
    private void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=com.ellenor.easygame");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ellenor.easygame")));
        }
    }

    /**
     * Walks the ad order from settings, where value is the code at arrays[position]. Code 1 shows
     * interstitialAd, 3 and 4 use two Chartboost checks on Default, 7 uses Vungle and 8 uses
     * appLovinAdView. Each shows its ad if ready and otherwise recurses with the next entry; after
     * the last entry the request dialog appears. Example: order 7,1,3 with Vungle not playable but
     * interstitialAd set fails at position 0, recurses with arrays[1]=1 at position 1, and shows
     * interstitialAd. A code without a case does nothing and ends the walk without a dialog.
     */
    private void showAdByPriority(int value, int position, int[] arrays) {
        switch (value) {
            case 1:
                if (interstitialAd != null) {
                    interstitialAd.a();
                } else if (position < arrays.length - 1) {
                    position += 1;
                    showAdByPriority(arrays[position], position, arrays);
                } else {
                    showRequestDialog();
                }
                break;
            case 3:
                if (com.chartboost.sdk.a_2.a("Default")) {
                    com.chartboost.sdk.a_2.c("Default");
                } else if (position < arrays.length - 1) {
                    position += 1;
                    showAdByPriority(arrays[position], position, arrays);
                } else {
                    showRequestDialog();
                }
                break;
            case 4:
                if (com.chartboost.sdk.a_2.d("Default")) {
                    com.chartboost.sdk.a_2.f("Default");
                } else if (position < arrays.length - 1) {
                    position += 1;
                    showAdByPriority(arrays[position], position, arrays);
                } else {
                    showRequestDialog();
                }
                break;
            case 7:
                if (vunglePub.isAdPlayable()) {
                    vunglePub.playAd(adConfig);
                } else if (position < arrays.length - 1) {
                    position += 1;
                    showAdByPriority(arrays[position], position, arrays);
                } else {
                    showRequestDialog();
                }
                break;
            case 8:
                if (appLovinAdView.a()) {
                    showAppLovinAd();
                } else if (position < arrays.length - 1) {
                    position += 1;
                    showAdByPriority(arrays[position], position, arrays);
                } else {
                    showRequestDialog();
                }
                break;
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // ViewPager raises a limit below 1 to 1, so both pages stay created.
        viewPager.setOffscreenPageLimit(0);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addPage(OneFragment.getInstance(), "");
        pagerAdapter.addPage(SpinWheelFragment.getInstance(), "");
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Shows the rating dialog once total ads viewed reaches the Much_ShowPopup_RatingApp count,
     * while AllowRate is still "0". With a count of 20, 19 views shows nothing and 20 or more
     * shows it.
     */
    private void checkRatingPopup(UserProfile account) {
        try {
            CachedRecord cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Much_ShowPopup_RatingApp").first();
            if (account.getTotalAdsViewed() >= cachedRecord.getCount() && Preferences.getString("AllowRate", "0").equals("0")) {
                RateDialogFragment dialogFragment = RateDialogFragment.newInstance();
                dialogFragment.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the dots and the toolbar title in step with the page: position 0 shows Watch and any
     * other position shows Wheel of Fortune.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setupDots(position);
            if (position == 0) {
                titleToolbarId.setText("Watch");
            } else
                titleToolbarId.setText("Wheel of Fortune");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Recreates every dot on each call instead of recolouring, so dotsContainer ends up with
     * exactly pageCount children; position must be below pageCount.
     */
    private void setupDots(int position) {
        dots = new TextView[pageCount];
        dotsContainer.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.color_inactive));
            dotsContainer.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[position].setTextColor(getResources().getColor(R.color.color_active));
    }

    /**
     * Does nothing until initDrawerAndPager has set drawerLayout.
     */
    public static void toggleDrawer() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(leftDrawer)) {//close
                drawerLayout.closeDrawers();
            } else {//open
                drawerLayout.openDrawer(leftDrawer);
            }
        }
    }

    /**
     * Creates a new appLovinAdView and attaches a listener that only logs; it runs at start-up and
     * again from showAppLovinAd's video callback.
     */
    private void initAppLovin() {
        q.b(this);
        appLovinAdView = com.applovin.adview.c.a(this);
        appLovinAdView.a(new com.applovin.d.d() {
            @Override
            public void a(com.applovin.d.a_2 ad) {
                com.c.a.a_2.a("Rewarded video loaded.");
            }

            @Override
            public void a(int errorCode) {
                com.c.a.a_2.a("Rewarded video failed to load with error code " + errorCode);
            }
        });
    }

    private void scheduleAlarm() {
        AlarmScheduler.scheduleDailyAlarm(false, this);
    }

    private void initLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must come before setContentView, since the window rejects feature
        // requests once content is added; the transparent background leaves only the layout
        // visible.
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.fragment_dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the no-connection notice when offline; otherwise it turns Sort_Ad_Play into network
     * codes and starts showAdByPriority at index 0.
     */
    private void showWatchVideo() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showWifiNotice();
        } else {
            logEvent("onClickWatchVideo");
            try {
                CachedRecord cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Sort_Ad_Play").first();
                String arraysString = cachedRecord.getDescription();
                // Comma-separated codes: "8,7,1" becomes {8,7,1} and starts with code 8. An entry
                // parseInt rejects, such as " 7" with a space or an empty description, throws, and
                // the catch silently drops the whole request.
                String[] temp = arraysString.split(",");
                int[] arrays = new int[temp.length];
                for (int i = 0; i < temp.length; i++) {
                    arrays[i] = Integer.parseInt(temp[i]);
                }
                showAdByPriority(arrays[0], 0, arrays);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Used in place of any ad when NetworkUtils reports no connection.
     */
    private void showWifiNotice() {
        DialogFragment dialog = NoticeDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Notice");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Please connect WIFI to continue!");
    }

    /**
     * Runs each time the screen comes back to the front, as after an ad. If a reward is pending
     * and the activity is live, asks the server to credit it. The answer arrives in showAdsReward.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // instance is null after onDestroy, so a destroyed activity makes no claim. rewardGranted
        // stays set until a response clears it, so every resume before then sends the request
        // again.
        if (instance != null && rewardGranted)
            serverNotifier.loadAdsReward();
    }

    /**
     * Three groups of callbacks change state: the one logging a dismissed interstitial and the one
     * logging a completed rewarded video set rewardGranted, while c, p, g and t keep
     * cachedAdLocations in line with the SDK's ready checks. The should-request and should-display
     * callbacks return true, allowing every request.
     */
    public com.chartboost.sdk.b_2 chartboostListener = new com.chartboost.sdk.b_2() {
                @Override
                public boolean a(String location) {
                    System.out.println("Should request interstitial at " + location + "?------");
                    return true;
                }

                @Override
                public boolean b(String location) {
                    System.out.println("Should display interstitial at " + location + "?----------");
                    return true;
                }

                @Override
                public void c(String location) {
                    System.out.println("Interstitial cached at " + location);
                    if (com.chartboost.sdk.a_2.d(location)) {
                        // Checked before adding so that each location is listed once.
                        if (!cachedAdLocations.contains(location)) {
                            cachedAdLocations.add(location);
                        }
                    }
                }

                @Override
                public void a(String location, com.chartboost.sdk.c.a_2.b_2 error) {
                    System.out.println("Interstitial failed to load at " + location + " with error: " + error.name());
                }

                @Override
                public void a() {
                    System.out.println("Chartboost SDK is initialized and ready!");
                }

                @Override
                public void d(String location) {
                    System.out.println("Interstitial dismissed at " + location);
                    // An interstitial counts toward a reward as soon as it is dismissed.
                    rewardGranted = true;
                }

                @Override
                public void e(String location) {
                    System.out.println("Interstitial closed at " + location);
                }

                @Override
                public void f(String location) {
                    System.out.println("Interstitial clicked at " + location);
                }

                @Override
                public void g(String location) {
                    // Removed only once the SDK no longer reports the location as ready.
                    if (cachedAdLocations.contains(location) && !com.chartboost.sdk.a_2.d(location)) {
                        cachedAdLocations.remove(location);
                    }
                    System.out.println("Interstitial displayed at " + location);
                }

                @Override
                public boolean o(String location) {
                    System.out.println("Should display rewarded video at " + location + "?");
                    return true;
                }

                @Override
                public void p(String location) {
                    if (com.chartboost.sdk.a_2.a(location)) {
                        if (!cachedAdLocations.contains(location)) {
                            cachedAdLocations.add(location);
                        }
                    }
                    System.out.println("Did cache rewarded video " + location);
                }

                @Override
                public void c(String location, com.chartboost.sdk.c.a_2.b_2 error) {
                    System.out.println("Rewarded Video failed to load at " + location + " with error: " + error.name());
                }

                @Override
                public void u(String location) {
                    System.out.println("Will display rewarded video at " + location);
                }

                @Override
                public void s(String location) {
                    System.out.println("Rewarded video clicked at " + location + "------------------");
                }

                @Override
                public void q(String location) {
                    System.out.println("Rewarded video dismissed at " + location);
                }

                @Override
                public void r(String location) {
                    System.out.println("Rewarded video closed at " + location);
                }

                @Override
                public void t(String location) {
                    if (cachedAdLocations.contains(location) && !com.chartboost.sdk.a_2.a(location)) {
                        cachedAdLocations.remove(location);
                    }
                    System.out.println("Rewarded video displayed at " + location);
                }

                @Override
                public void a(String location, com.chartboost.sdk.c.a_2.a_3 error) {
                    System.out.println("Failed to record click " + ((location == null) ? "null" : location) + ", error: " + error.name());
                }

                @Override
                public void a(String location, int reward) {
                    System.out.println("Rewarded video completed at " + location + "for reward: " + reward + "----------------------");
                    rewardGranted = true;
                }
            };

    @Override
    public void a(com.google.android.gms.ads.c.a_2 rewardItem) {
        // Marks a reward to claim; the server credit happens in onResumeFragments.
        rewardGranted = true;
    }

    /**
     * Drops interstitialAd and replaces rewardAd, so case 1 of showAdByPriority falls through to
     * the next code until t_ sets it again.
     */
    @Override
    public void s_() {
        interstitialAd = null;
        loadRewardAd();
    }

    /**
     * Exposes the current rewardAd to case 1 of showAdByPriority.
     */
    @Override
    public void t_() {
        interstitialAd = rewardAd;
    }

    @Override
    public void v_() {
    }

    @Override
    public void r_() {
    }

    @Override
    public void b_(int i) {
    }

    @Override
    public void u_() {
        System.out.println("onRewardedVideoAdOpened--------->");
    }

    /**
     * An account carrying an error ends the activity. Otherwise old settings rows are wiped, the
     * balance is posted and saved, and the settings are written through realm. The ad networks,
     * rating check and help text start only in the follow-up callback, because each of them reads
     * the rows just written.
     */
    @Override
    public void showAccount(UserProfile account) {
        if (account.getError() != null)
            finish();
        else {
            try {
                // Wiping first means rows for keys the server no longer sends do not survive.
                SettingLoader.getInstance(this).deleteAll(CachedRecord.class);
                EventBus.getInstance().post(new IdHolder(account.getUserPointPrimary()));
                JsonStorage.getInstance().save(account, "Account");
                Preferences.putString("Point", "" + account.getUserPointPrimary());
                realm.a(new i.a_2() {
                    @Override
                    public void a(i realm) {
                        // Each server setting becomes one row under its key, holding both its int
                        // and its string value; readers use getCount or getDescription depending
                        // on the key.
                        for (UserProfile.AppSetting appSetting : account.getSettings()) {
                            CachedRecord cachedRecord = new CachedRecord();
                            cachedRecord.setId(appSetting.getId());
                            cachedRecord.setCount(appSetting.getIntValues());
                            cachedRecord.setDescription(appSetting.getStringValues());
                            cachedRecord.setSettingKey(appSetting.getKey());
                            realm.c(cachedRecord);
                        }
                    }
                }, new i.a_2.b_2() {
                    @Override
                    public void a() {
                        try {
                            EventBus.getInstance().post(account);
                            // Set before the direct onResume call below so that call gets past its
                            // initialized check.
                            initialized = true;
                            EventBus.getInstance().post(account);
                            loadRewardAd();
                            initVungle();
                            initChartboost();
                            // Calling onStart and onResume directly reruns those hooks now that
                            // the ad objects exist.
                            onStart();
                            onResume();
                            com.chartboost.sdk.a_2.e("Default");
                            com.chartboost.sdk.a_2.b("Default");
                            checkRatingPopup(account);
                            loadHelpDescription();
                        } catch (Exception e) {
                        }
                    }
                }, new i.a_2.a_3() {
                    @Override
                    public void a(Throwable error) {
                        Logger.logInfo("onError");
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Handles the server's answer to a reward claim: it saves the new ads-viewed count, may show
     * the milestone dialog, reports the credits gained, clears rewardGranted and broadcasts the
     * new total. Settings then decide whether the help banner shows or a login reward is
     * requested.
     */
    @Override
    public void showAdsReward(PointsResponse pointsResponse) {
        UserProfile account = JsonStorage.getInstance().load("Account", UserProfile.class);
        account.setTotalAdsViewed(pointsResponse.getAdsViewed());
        JsonStorage.getInstance().save(account, "Account");
        try {
            CachedRecord cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "User_Reward_XXX_Viewed").first();
            // Fires on every multiple of the User_Reward_XXX_Viewed count: with 10 it fires at 10,
            // 20 and 30 views but never at 0. A count of 0 makes % throw, and the catch swallows
            // it.
            if (pointsResponse.getAdsViewed() % cachedRecord.getCount() == 0 && pointsResponse.getAdsViewed() > 0) {
                MilestoneDialogFragment dialogFragment = new MilestoneDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
        }
        // Gain = new total minus the cached Point preference: 150 returned with Point "120"
        // reports 30. The subscriber then stores 150 into Point from the IdHolder posted below.
        int receivePoint = pointsResponse.getPoints() - Integer.parseInt(Preferences.getString("Point", ""));
        message = "You have just received " + receivePoint + " credits";
        // Cleared only after the server has answered, so one viewed ad yields one claim.
        rewardGranted = false;
        NoticeDialogFragment.newInstance().show(getSupportFragmentManager(), message);
        EventBus.getInstance().post(pointsResponse);
        EventBus.getInstance().post(new IdHolder(pointsResponse.getPoints()));
        // last step is update data view
        moneyId.setText(pointsResponse.getPoints() + "");

        try {
            CachedRecord showHelp = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Help_Conditional_TotalViewed").first();
            CachedRecord showHelpOtherUser = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Help_Show_OtherUser_Div0").first();
            CachedRecord helpOtherUserDiv = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Help_OtherUser_Div0").first();
            CachedRecord helpMaxViewed = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Help_Conditional_Less_TotalViewed").first();
            // The banner needs at least Help_Conditional_TotalViewed views and a multiple of
            // Help_Show_OtherUser_Div0: with 5 and 3 it shows at 6, 9 and 12.
            // showNotificationBanner itself does nothing once AllowNotificationSever is "1".
            if (pointsResponse.getAdsViewed() >= showHelp.getCount() && pointsResponse.getAdsViewed() % showHelpOtherUser.getCount() == 0) {
                showNotificationBanner();
            }
            // Only after the user agrees in actionOkHelp, and only up to
            // Help_Conditional_Less_TotalViewed views on multiples of Help_OtherUser_Div0, does
            // this ask the presenter for a login reward.
            if (Preferences.getString("AllowNotificationSever", "0").equals("1")) {
                if (pointsResponse.getAdsViewed() <= helpMaxViewed.getCount() && pointsResponse.getAdsViewed() % helpOtherUserDiv.getCount() == 0) {
                    serverNotifier.loadLoginReward();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * An error answer opens the store listing. Otherwise it follows showAdsReward's steps, but
     * shows ReviewRewardDialogFragment and skips the banner and login-reward checks.
     */
    @Override
    public void showReviewBonus(PointsResponse pointsResponse) {
        if (pointsResponse.getError() != null)
            openStoreListing();
        else {
            UserProfile account = JsonStorage.getInstance().load("Account", UserProfile.class);
            account.setTotalAdsViewed(pointsResponse.getAdsViewed());
            JsonStorage.getInstance().save(account, "Account");
            try {
                CachedRecord cachedRecord = SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "User_Reward_XXX_Viewed").first();
                if (pointsResponse.getAdsViewed() % cachedRecord.getCount() == 0 && pointsResponse.getAdsViewed() > 0) {
                    MilestoneDialogFragment dialogFragment = new MilestoneDialogFragment();
                    dialogFragment.show(getSupportFragmentManager(), "");
                }
            } catch (Exception e) {
            }
            // Here Point defaults to "0", so a balance never stored counts the whole total as
            // gained.
            int receivePoint = pointsResponse.getPoints() - Integer.parseInt(Preferences.getString("Point", "0"));
            message = "You have just received " + receivePoint + " credits. Thank you for your review and rate";
            rewardGranted = false;
            ReviewRewardDialogFragment.newInstance().show(getSupportFragmentManager(), message);

            EventBus.getInstance().post(pointsResponse);
            EventBus.getInstance().post(new IdHolder(pointsResponse.getPoints()));
            // last step is update data view
            moneyId.setText(pointsResponse.getPoints() + "");
        }
    }

    /**
     * An entry with an error changes nothing. Otherwise it sets the balance directly, slides in
     * the add-point notice with the Help_OtherUser_AddPoints count, and then posts the new total.
     */
    @Override
    public void showLoginReward(ConfigEntry configEntry) {
        if (configEntry.getError() == null) {
            moneyId.setText(configEntry.getPoints() + "");
            Preferences.putString("Point", configEntry.getPoints() + "");
            showAddPointNotice("You have just recived " + SettingLoader.getInstance(this).query(CachedRecord.class, "setting_key", "Help_OtherUser_AddPoints").first().getCount() + " credits from some one.");
            // last step is update data view
            EventBus.getInstance().post(configEntry);
            EventBus.getInstance().post(new IdHolder(configEntry.getPoints()));
        }
    }

    /**
     * The isShowing check stops repeated calls from stacking; any exception is swallowed.
     */
    @Override
    public void showLoading() {
        try {
            if (instance != null) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (instance != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order matters: appLovinAdView must exist before any case 8 check, and instance before the
     * loading calls. The pager view is found in initDrawerAndPager before setupViewPager uses it,
     * and the loading dialog is built before the presenter can ask for it.
     */
    @Override
    public void initViews() {
        /**
         * Init Applovin
         * */
        initAppLovin();
        q.b(this);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        instance = this;
        initLoadingDialog();
        initDrawerAndPager();
        setupViewPager(viewPager);
        initServerNotifier();
        // Assigned here; showAccount writes the settings through it.
        realm = i.l();
        AdsHelper.loadBanner(this, adViewBanner);
        AdsHelper.loadNativeAd(this, adNativeView);
        scheduleAlarm();
    }

    /**
     * Slides the help banner down by dp130 with translationYBy, which adds to the current offset;
     * actionCloseHelp resets translationY to 0, so the next call starts from the same place. Once
     * AllowNotificationSever is "1" it never runs.
     */
    void showNotificationBanner() {
        if (!Preferences.getString("AllowNotificationSever", "0").equals("1")) {
            containerNotification.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .translationYBy(getResources().getDimension(R.dimen.dp130))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    /**
     * Same slide as the help banner, applied to the add-point notice; actionCloseSuccessHelp
     * resets its translation. It does nothing once instance has been cleared.
     */
    void showAddPointNotice(String message) {
        if (instance != null) {
            descriptionAddPointOtherUser.setText(message);
            containerSuccessAddPoint.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .translationYBy(getResources().getDimension(R.dimen.dp130))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    /**
     * Subscribes to all EventBus events on the main thread, so events posted from any thread can
     * safely touch views.
     */
    @Override
    protected Subscription buildResetObservable() {
        // Five event types carry a total, and each writes both moneyId and Point, which
        // showAdsReward later reads to compute the gain. Placeholder starts the ad flow,
        // AutoLoginData restarts the auto timer and reloads the native ad, and any other type is
        // ignored.
        return EventBus.getInstance().toObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof PointsError) {
                            moneyId.setText("" + ((PointsError) o).getPoints());
                            Preferences.putString("Point", "" + ((PointsError) o).getPoints());
                        } else if (o instanceof UserProfile) {
                            moneyId.setText(((UserProfile) o).getUserPointPrimary() + "");
                            Preferences.putString("Point", ((UserProfile) o).getUserPointPrimary() + "");
                        } else if (o instanceof PointsResponse) {
                            moneyId.setText("" + ((PointsResponse) o).getPoints());
                            Preferences.putString("Point", "" + ((PointsResponse) o).getPoints());
                        } else if (o instanceof ConfigEntry) {
                            moneyId.setText("" + ((ConfigEntry) o).getPoints());
                            Preferences.putString("Point", "" + ((ConfigEntry) o).getPoints());
                        } else if (o instanceof IdHolder) {
                            moneyId.setText("" + ((IdHolder) o).getPoints());
                            Preferences.putString("Point", "" + ((IdHolder) o).getPoints());
                        } else if (o instanceof Placeholder) {// click watch video
                            showWatchVideo();
                        } else if (o instanceof AutoLoginData) {
                            restoreAutoTimer();
                            AdsHelper.loadNativeAd(MainActivity.this, adNativeView);
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }

    /**
     * Clears the back stack, then opens rewards or settings with equal chance; nextInt(2) returns
     * only 0 or 1, so exactly one case runs.
     */
    @Override
    public void onAutoTimeUp() {
        FragmentNavigator.clearBackStack(this);
        Random random = new Random();
        int i = random.nextInt(2);
        switch (i) {
            case 0:
                FragmentNavigator.addFragment(this, RewardsFragment.newInstance(), true);
                break;
            case 1:
                FragmentNavigator.addFragment(this, SettingFragment.newInstance(), true);
                break;
        }
    }

    /**
     * When com.chartboost.sdk.a_2.a() returns true the back press is consumed with no further
     * action; otherwise normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (com.chartboost.sdk.a_2.a()) {
        } else super.onBackPressed();
    }

    /**
     * Only menuButton is registered with this listener, so every click here toggles the drawer.
     */
    @Override
    public void onClick(View view) {
        toggleDrawer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the binder, which throws if any bound id is missing from the layout in place at
        // this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // All steps share one try, so an exception from an earlier step skips clearing instance;
        // super.onDestroy runs in every case.
        try {
            vunglePub.clearEventListeners();
            serverNotifier.detach();
            com.chartboost.sdk.a_2.f(this);
            // Either ad is null while none has loaded, which must not skip clearing instance.
            if (rewardAd != null) rewardAd.c(this);
            if (interstitialAd != null) interstitialAd.c(this);
            instance = null;
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * interstitialAd is null until t_ runs; the resulting exception is caught after the three
     * calls before it have run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            vunglePub.onPause();
            com.chartboost.sdk.a_2.d(this);
            rewardAd.a((Context) this);
            interstitialAd.a((Context) this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Before showAccount's callback sets initialized, the whole block is skipped; after that, a
     * null interstitialAd leads to a new loadRewardAd.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (initialized) {
                vunglePub.onResume();
                com.chartboost.sdk.a_2.c(this);
                rewardAd.b(this);
                if (interstitialAd == null)
                    loadRewardAd();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on every start, including before initChartboost; onStop makes the matching call.
     */
    @Override
    protected void onStart() {
        super.onStart();
        com.chartboost.sdk.a_2.b(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.chartboost.sdk.a_2.e(this);
    }

    /**
     * After 4 seconds, click value will be reset
     */
    @OnClick(R.id.clickAuto)
    void onStartAuto() {
        // Each counted tap schedules its own 4-second reset, so the first tap's timer clears the
        // count 4 s after that tap. The eleventh tap must land inside that window to open
        // AutoScreenActivity, and until a reset fires, further taps open it again.
        if (autoClickCount == 10) {// if click to 10, opening auto activity
            startActivity(new Intent(this, AutoScreenActivity.class));
        } else {
            autoClickCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoClickCount = 0;
                }
            }, 4000);
        }
    }

    /**
     * Logs, then closes through actionCloseHelp, which logs the same event name again, so one
     * cancel tap records ActionCancelHelp twice.
     */
    @OnClick(R.id.actionCancelHelp)
    void actionCancelHelp() {
        logEvent("ActionCancelHelp");
        actionCloseHelp();
    }

    /**
     * Fades the banner out over 400 ms; the end listener then restores it to translation 0 and
     * full alpha, the state showNotificationBanner slides from.
     */
    @OnClick(R.id.actionCloseNotifiServer)
    void actionCloseHelp() {
        logEvent("ActionCancelHelp");
        containerNotification.animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(400)
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The reset runs only at the end of the animation; a cancelled fade leaves
                        // the banner at its faded alpha and slid offset.
                        containerNotification.setTranslationY(0f);
                        containerNotification.setAlpha(1f);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    /**
     * The OK and close buttons on the add-point notice behave the same.
     */
    @OnClick(R.id.actionOkAddHelp)
    void actionOKSuccessHelp() {
        actionCloseSuccessHelp();
    }

    @OnClick(R.id.actionCloseAddNotifiServer)
    void actionCloseSuccessHelp() {
        logEvent("ActionCancelHelp");
        containerSuccessAddPoint.animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(400)
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        containerSuccessAddPoint.setTranslationY(0f);
                        containerSuccessAddPoint.setAlpha(1f);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    /**
     * Stores consent in AllowNotificationSever, which stops further banners and lets showAdsReward
     * request login rewards, then closes the banner and shows the thanks dialog.
     */
    @OnClick(R.id.actionOkHelp)
    void actionOkHelp() {
        logEvent("ActionOkHelp");
        Preferences.putString("AllowNotificationSever", "1");
        actionCloseHelp();
        DialogFragment dialog = HelpThanksDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Wow!");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Other user had received help from you. Thank you");
    }
}
