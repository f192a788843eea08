/*
 * Runs user registration for the welcome screen. register shows loading and subscribes to the
 * repository's request; on an answer, it hides loading and hands the identity to the view. attach
 * must be called first, because it sets the view and creates the WelcomeRepositoryImpl that
 * register uses.
 */
package com.ellenor.easygame.activity.welcom;

import com.ellenor.easygame.model.UserIdentity;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomePresenter {
    WelcomeRepository repository;
    WelcomeContract.View2 view;
    Subscription registerSubscription;

    public void register() {
        view.showLoading();
        // The request runs on the io scheduler. onNext arrives on the Android main thread, where
        // hideLoading and onRegistered are called in that order.
        registerSubscription = repository.register()
                                         .subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(new Observer<UserIdentity>() {
                                             @Override
                                             public void onCompleted() {

                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 view.hideLoading();
                                             }

                                             @Override
                                             public void onNext(UserIdentity response) {
                                                 view.hideLoading();
                                                 view.onRegistered(response);
                                             }
                                         });
    }

    public void attach(WelcomeContract.View2 view) {
        this.view = view;
        this.repository = new WelcomeRepositoryImpl();
    }
}
