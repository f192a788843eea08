/*
 * Shows the welcome slides on first launch and registers the user before moving to the main
 * screen. onCreate records any auto-login data and opens MainActivity when FirstTime is "1". It
 * then binds the views, draws the page dots and installs the three-page adapter. The last slide's
 * start button checks the network: without it, a notice dialog appears; otherwise
 * WelcomePresenter.register runs, and its onRegistered callback calls goToMain. WelcomePresenter
 * drives the progress bar through showLoading and hideLoading.
 */
package com.ellenor.easygame.activity.welcom;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.NetworkUtils;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.NoticeDialogFragment;
import com.ellenor.easygame.model.AutoLoginData;
import com.ellenor.easygame.model.UserIdentity;

public class WelcomActivity extends AppCompatActivity implements WelcomeContract.View2 {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layoutDots)
    LinearLayout dotsLayout;

    /**
     * The adapter reports this page count, and updateDots builds this many dots.
     */
    private final int dotCount = 3;
    /**
     * Rebuilt on every updateDots call, with one TextView per page.
     */
    private TextView[] dots;
    private SlidePagerAdapter pagerAdapter;
    WelcomePresenter presenter;
    @BindView(R.id.progress_loading_id)
    ProgressBar progressLoading;

    /**
     * onPageSelected redraws the dots for the selected position.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Rebuilds all dots instead of recolouring them, then marks only the dot at position as
     * active. For position 1, dots 0 and 2 get color_inactive and dot 1 gets color_active.
     * position must be below dotCount.
     */
    private void updateDots(int position) {
        dots = new TextView[dotCount];
        // Removing the old views first keeps the layout at exactly dotCount dots after each page
        // change.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++){
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.color_inactive));
            dotsLayout.addView(dots[i]);
        }


        if (dots.length > 0)
            dots[position].setTextColor(getResources().getColor(R.color.color_active));
    }

    private void createLoadingDialog() {
        Dialog progressDialog = new Dialog(getApplicationContext());
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.fragment_dialog_loading);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Cash out");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When present, the "Auto" extra is parsed as AutoLoginData JSON and saved under "Auto".
        // RunningAuto is written as 1 or 0 on every launch, so an old value never carries over,
        // and is 1 only when the extra holds a record, which every auto timer reads.
        String jsonStringData = getIntent().getStringExtra("Auto");
        if (jsonStringData != null) {
            AutoLoginData result = new Gson().fromJson(jsonStringData, AutoLoginData.class);
            JsonStorage.getInstance().save(result, "Auto");
            Preferences.putInt("RunningAuto", result != null ? 1 : 0);
        } else {
            Preferences.putInt("RunningAuto", 0);
        }

        // goToMain stores "1" under FirstTime, so every launch after a successful registration
        // heads to the main screen at once.
        if (Preferences.getString("FirstTime", "0").equals("1")) {
            goToMain();
            finish();
        }

        // The layout must be set before ButterKnife.bind, which looks the three bound views up in
        // it.
        setContentView(R.layout.activity_welcom);
        presenter = new WelcomePresenter();
        presenter.attach(this);
        createLoadingDialog();
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Draws the first dot as active before any page change has been reported.
        updateDots(0);

        setTransparentStatusBar();

        pagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Serves the three welcome slides. Each page's key object is its own view, which
     * isViewFromObject compares by identity and destroyItem removes from the container.
     */
    public class SlidePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) WelcomActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = null;
            switch (position) {
                case 0:
                    view = inflater.inflate(R.layout.welcome_slide_layout, container, false);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.welcome_slide_layout_1, container, false);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.welcome_slide_layout_2, container, false);
                    // Only the last slide carries the start button.
                    view.findViewById(R.id.btn_started_id).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a connection, only the notice dialog appears and nothing is
                            // sent. With one, register starts, and a successful answer reaches
                            // goToMain through onRegistered.
                            if (!NetworkUtils.isNetworkConnected(WelcomActivity.this))
                                showWifiDialog();
                            else presenter.register();
                        }
                    });
                    break;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Uses the same constant as the dot count, so pages and dots stay in step.
            return dotCount;
        }
    }

    /**
     * Writes FirstTime before leaving so that onCreate can check it on the next launch; finish
     * takes the welcome screen off the back stack.
     */
    private void goToMain() {
        Preferences.putString("FirstTime", "1");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Applies only on Lollipop and later, where, together with the layout flags set in onCreate,
     * content draws behind a transparent status bar.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Only the title travels in the arguments bundle; alertMsg is passed to show as the fragment's
     * tag.
     */
    private void showWifiDialog() {
        DialogFragment dialogFragment = NoticeDialogFragment.newInstance();
        String titleMsg = "Notice";
        String alertMsg = "Please connect WIFI to continue!";
        Bundle b = new Bundle();
        b.putString("title", titleMsg);
        dialogFragment.setArguments(b);
        dialogFragment.show(getSupportFragmentManager(), alertMsg);
    }

    /**
     * Called by WelcomePresenter on the main thread, after the repository has stored the returned
     * credentials.
     */
    @Override
    public void onRegistered(UserIdentity userIdentity) {
        goToMain();
    }

    /**
     * WelcomePresenter toggles this around the register request.
     */
    @Override
    public void showLoading() {
        progressLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressLoading.setVisibility(View.GONE);
    }
}
