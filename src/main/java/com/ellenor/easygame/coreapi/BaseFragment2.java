/*
 * Base fragment that wraps the subclass layout inside a shared container layout, binds its views,
 * and runs setupViews then onViewReady when the view is first built. It keeps one composite of Rx
 * subscriptions, starting with one EventBus subscription per view; onDestroyView clears the
 * composite and onDestroy unsubscribes it. When the RunningAuto preference is 1, it starts a
 * countdown timer with the stored AutoLoginData duration. The timer is paused and resumed with the
 * fragment, cancelled on destroy, and calls the subclass's onAutoFinished when it ends.
 */
package com.ellenor.easygame.coreapi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.auto.PausableCountDownTimer;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.Logger;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.AutoLoginData;

import rx.Subscription;

public abstract class BaseFragment2 extends Fragment {

    /**
     * Created on the first addSubscription and kept across views. Because onDestroyView calls
     * clear rather than unsubscribe, later views can still add working subscriptions to it.
     */
    private rx.subscriptions.CompositeSubscription subscription;
    PausableCountDownTimer autoTimer;
    long autoDuration;
    private ViewGroup fragmentContainer;
    protected ViewGroup rootView;

    private View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
        fragmentContainer = rootView.findViewById(R.id.fragmentViewParent);
        // The subclass layout takes its layout parameters from the outer container but is attached
        // to fragmentViewParent.
        fragmentContainer.addView(inflater.inflate(getLayoutId(), container, false));
        ButterKnife.bind(this, rootView);
        // setupViews runs before onViewReady; an override that skips super loses
        // setHasOptionsMenu(true).
        setupViews();
        onViewReady();
        // Only a stored value of 1 starts the timer, using the timeChange from the saved "Auto"
        // record.
        int runningAuto = Preferences.getInt("RunningAuto", 0);
        if (runningAuto == 1){
            AutoLoginData localAuto = JsonStorage.getInstance().load("Auto",AutoLoginData.class);
            setAutoDuration(localAuto.timeChange);
            startAuto();
        }
        return rootView;
    }

    protected void onViewReady() {

    }

    private com.google.firebase.a.a_2 mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        // The cached rootView is reused until onDestroyView() clears it, so the layout is inflated
        // at most once per view lifetime.
        if (rootView != null) {
            view = rootView;
        } else {
            view = createView(inflater, container);
        }
        // Binding again here covers a reused rootView as well as a freshly built one.
        ButterKnife.bind(this, view);

        addSubscription(createEventSubscription());
        return view;
    }

    protected void setupViews() {
        setHasOptionsMenu(true);
    }

    public void setAutoDuration(long autoDuration) {
        this.autoDuration = autoDuration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = com.google.firebase.a.a_2.a(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    protected void addSubscription(Subscription s) {
        if (s != null) {
            if (subscription == null) {
                subscription = new rx.subscriptions.CompositeSubscription();
            }
            subscription.add(s);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Every EventBus event is observed on the main thread and passed to
     * EventBus.defaultSubscriber(). An override may return null, which addSubscription ignores.
     */
    protected Subscription createEventSubscription() {
        Subscription eventSubscription =
                EventBus.getInstance().toObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof AutoLoginData) {
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());

        return eventSubscription;
    }

    public void startAuto() {

        // Builds a new timer from the full autoDuration, so setAutoDuration must be called first.
        // The interval is 1000, and each tick prints the remaining time.
        autoTimer = new PausableCountDownTimer(this.autoDuration, 1000) {
            @Override
            public void onFinish() {
                onAutoFinished();



            }

            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("time :" + millisUntilFinished);
            }
        };
        autoTimer.start();
    }

    public  void pauseAuto() {
        // Assumes a timer exists; onPause only calls this when autoTimer is set.
        autoTimer.pause();
    }

    public abstract void onAutoFinished();

    public void resumeAuto() {
        // Calls start on the existing timer instead of startAuto, which would build a new timer
        // from the full autoDuration.
        autoTimer.start();
    }

    public void logContentSelected(String productId) {
        try {
            Bundle params = new Bundle();
            params.putString("item_name", productId);
            // Before onCreate the field is null, and the resulting exception is caught here too.
            mFirebaseAnalytics.a("select_content", params);
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (autoTimer != null) {
            autoTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int runningAuto = Preferences.getInt("RunningAuto", 0);
        // The flag is read again on each resume, so clearing RunningAuto stops an existing timer
        // from resuming.
        if (runningAuto == 1 && autoTimer != null){
            resumeAuto();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        int runningAuto = Preferences.getInt("RunningAuto", 0);
        // As in onResume, a view built before the flag was set has no timer to pause.
        if (runningAuto == 1 && autoTimer != null){
            pauseAuto();
        }
    }

    @Override
    public void onDestroyView() {
        Logger.logInfo("Lifecycle " + this.getClass().getSimpleName());
        fragmentContainer = null;
        // With rootView null, the next onCreateView inflates a fresh layout.
        rootView = null;
        // The view's event subscriptions go with it; the next onCreateView adds new ones.
        if (subscription != null) {
            subscription.clear();
        }
        super.onDestroyView();
    }
}
