/*
 * Gives each screen a common setup: a title-less window, the layout from getLayoutId, ButterKnife
 * binding and an event-bus subscription kept until onDestroy. While the RunningAuto preference is
 * 1, it also runs two pausable countdown timers, both sized from the AutoLoginData saved under the
 * Auto key. The auto timer uses timeChange and calls onAutoTimeUp when done. The life timer uses
 * timeAuto and relaunches the app when done. onPause pauses both timers and onResume starts them
 * again, and an AutoLoginData posted on the bus drops the auto timer.
 */
package com.ellenor.easygame.coreapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.Window;

import butterknife.ButterKnife;

import com.ellenor.easygame.activity.auto.PausableCountDownTimer;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.AutoLoginData;

import rx.Subscription;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {
    private rx.subscriptions.CompositeSubscription subscriptions;
    private com.google.firebase.a.a_2 analytics;
    long timeTotal;
    PausableCountDownTimer autoTimer;
    PausableCountDownTimer lifeTimer;
    boolean autoEnabled = true;
    /**
     * Set on the first start and not cleared anywhere here, so restoreLifeTimer starts the life
     * timer at most once per activity instance.
     */
    boolean lifeTimerStarted = false;

    public void setTimeTotal(long timeTotal) {
        this.timeTotal = timeTotal;
    }

    // Relaunches the app with the saved auto data and kills the current process.
    public void restartApp(Context context) {
        AutoLoginData data = JsonStorage.getInstance().load("Auto", AutoLoginData.class);
        if (data != null) {
            String dataResult = new com.google.gson.Gson().toJson(data);
            // Does nothing unless saved auto data exists and the fixed package has a launch
            // intent. The data reaches the new process as JSON in the Auto extra.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.ellenor.easygamev2");
            if (launchIntent != null) {
                launchIntent.putExtra("Auto", dataResult);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(launchIntent);
                // The kill comes after startActivity so the launch is already handed to the
                // system. This process, and every timer in it, then ends.
                Process.killProcess(Process.myPid());

            }

        }


    }

    /**
     * Hook run in onCreate before the layout is set, so a subclass can read saved state before
     * initViews uses it.
     */
    protected void readArguments(Bundle savedInstanceState) {

    }


    public abstract int getLayoutId();

    /**
     * A null subscription is ignored, and the composite is created only on first use. onDestroy
     * unsubscribes everything added here.
     */
    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            if (this.subscriptions == null) {
                this.subscriptions = new rx.subscriptions.CompositeSubscription();
            }
            this.subscriptions.add(subscription);
        }
    }

    public abstract void initViews();

    protected Subscription buildResetObservable() {
        // observeOn moves handling to the main thread, so the auto timer is touched on the same
        // thread as the lifecycle methods that start and pause it.
        return EventBus.getInstance().toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof AutoLoginData) {
                            System.out.println("reset auto-----------");
                            // Cancelling the timer stops it, and dropping it stops onResume from
                            // restarting it.
                            if (autoTimer != null) {
                                autoTimer.cancel();
                            }
                            autoTimer = null;
                        }

                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }


    /**
     * Always builds a new timer and marks it started. The old lifeTimer reference is replaced
     * without being cancelled, so callers cancel it first, as stopLifeTimer does.
     */
    public void startLifeTimer(int lifeSeconds) {

        lifeTimerStarted = true;

        lifeTimer = new PausableCountDownTimer(lifeSeconds, 1000L) {

            @Override
            public void onFinish() {
                restartApp(getApplicationContext());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("life app:" + millisUntilFinished);
            }
        };
        lifeTimer.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState);
        analytics = com.google.firebase.a.a_2.a(this);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, and initViews needs the bound fields, which fixes
        // this order.
        ButterKnife.bind(this);
        addSubscription(buildResetObservable());
        initViews();
        // Both restores act only when RunningAuto is 1. The auto timer starts here, and the life
        // timer starts only if it has not started before.
        restoreAutoTimer();
        restoreLifeTimer();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // The life timer exists whenever RunningAuto is 1; the auto timer may have been reset.
        pauseAutoTimer();
        pauseLifeTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // restoreLifeTimer does nothing once the life timer has started. The life timer is
        // restarted below only while an auto timer exists.
        if (Preferences.getInt("RunningAuto", 0) == 1) {
            restoreLifeTimer();
            if (null != autoTimer) {
                autoTimer.start();
                lifeTimer.start();
            }


        }

    }

    @Override
    protected void onDestroy() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {


        super.onStop();

    }

    public abstract void onAutoTimeUp();

    /**
     * When RunningAuto is 1, saved auto data must exist, because timeTotal is read from its
     * timeChange.
     */
    public void restoreAutoTimer() {
        if (Preferences.getInt("RunningAuto", 0) == 1) {
            AutoLoginData data = JsonStorage.getInstance().load("Auto", AutoLoginData.class);
            setTimeTotal(data.timeChange);
            createAutoTimer();
        }
    }

    /**
     * Reads timeTotal when the timer is built, so setTimeTotal must come first. The new timer
     * starts at once and replaces the autoTimer reference.
     */
    public void createAutoTimer() {

        System.out.println("timeTotal--->" + timeTotal);
        autoTimer = new PausableCountDownTimer(timeTotal, 1000L) {

            @Override
            public void onFinish() {
                onAutoTimeUp();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("time :" + millisUntilFinished);
            }
        };
        autoTimer.start();
    }

    public void pauseAutoTimer() {

        if (Preferences.getInt("RunningAuto", 0) == 1 && autoTimer != null) {
            autoTimer.pause();

        }
    }

    public void pauseLifeTimer() {
        if (Preferences.getInt("RunningAuto", 0) == 1) {

            lifeTimer.pause();
        }
    }

    public void restoreLifeTimer() {
        // The lock is on the class, shared by every BaseActivity instance, so the flag check and
        // the start happen as one step.
        synchronized (BaseActivity.class) {
            if (Preferences.getInt("RunningAuto", 0) == 1 && !lifeTimerStarted) {
                AutoLoginData data = JsonStorage.getInstance().load("Auto", AutoLoginData.class);
                startLifeTimer(data.timeAuto);
            }
        }
    }


    /**
     * Cancels any running life timer. While RunningAuto is 1, it then starts a fresh one from the
     * saved timeAuto.
     */
    public void stopLifeTimer() {

        if (lifeTimer != null) {
            lifeTimer.cancel();
            lifeTimer = null;
        }
        // This restart ignores lifeTimerStarted, unlike restoreLifeTimer.
        if (Preferences.getInt("RunningAuto", 0) == 1) {
            AutoLoginData data = JsonStorage.getInstance().load("Auto", AutoLoginData.class);
            startLifeTimer(data.timeAuto);
        }
    }


    /**
     * Puts message under item_name and passes it along with the select_content name. Any exception
     * is swallowed, so logging never interrupts the caller.
     */
    public void logEvent(String message) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", message);
            analytics.a("select_content", bundle);
        } catch (Exception ex) {

        }
    }
}
