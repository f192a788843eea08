/*
 * Wraps each fragment's own layout inside a shared base_fragment frame and keeps that view across
 * onCreateView calls until onDestroyView. On creation it inflates the frame, adds the subclass's
 * content layout to fragmentViewParent, binds views with ButterKnife, then runs initFragment and
 * onViewInflated. Each onCreateView adds the buildSubscription result to a composite. The
 * composite is cleared with the view and unsubscribed in onDestroy.
 */
package com.ellenor.easygame.coreapi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.e.Logger;

import rx.Subscription;

public abstract class BaseFragment extends Fragment {

    private ViewGroup contentContainer;
    protected ViewGroup rootView;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private com.google.firebase.a.a_2 analytics;

    /**
     * container only supplies layout params for the content layout. The content is attached to the
     * frame's fragmentViewParent, so the subclass layout sits inside the shared frame.
     */
    private View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
        contentContainer = rootView.findViewById(R.id.fragmentViewParent);
        contentContainer.addView(inflater.inflate(getContentLayoutId(), container, false));
        ButterKnife.bind(this, rootView);
        initFragment();
        onViewInflated();
        return rootView;
    }


    protected void onViewInflated() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // When rootView is null, createView builds the view here and sets rootView, so the return
        // below reuses that view rather than inflating again.
        ButterKnife.bind(this, rootView != null ? rootView : createView(inflater, container));

        // Runs on every view creation. buildSubscription returns null by default, and
        // addSubscription skips null.
        addSubscription(buildSubscription());

        return rootView != null ? rootView : createView(inflater, container);
    }

    protected void initFragment() {
        // A subclass that overrides initFragment keeps menu callbacks only if it calls this.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = com.google.firebase.a.a_2.a(getActivity());

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            if (this.subscriptions == null) {
                this.subscriptions = new rx.subscriptions.CompositeSubscription();
            }
            this.subscriptions.add(subscription);
        }
    }

    protected abstract int getContentLayoutId();

    protected Subscription buildSubscription() {
        return null;
    }

    public void logEvent(String message) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", message);
            analytics.a("select_content", bundle);
        } catch (Exception ex) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // An unsubscribed composite cannot hold new work, so it is dropped here and
        // addSubscription would create a fresh one.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }


    @Override
    public void onDestroyView() {
        Logger.logInfo("Lifecycle " + getClass().getSimpleName());
        contentContainer = null;
        rootView = null;
        // The view's subscriptions go with it; the next onCreateView builds new ones.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroyView();

    }

}
