/*
 * Drives the home screen. Each load method shows the view's loading state and subscribes to one
 * repository request on the io scheduler. The answer arrives on the Android main thread, where
 * loading is hidden and the matching show method is called. attach must come first, because it
 * sets both the view and the HomeRepositoryImpl that every load method uses. detach ends the cycle
 * by clearing the view and cancelling the stored subscriptions.
 */
package com.ellenor.easygame.activity.home;

import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter {
    /**
     * Replaced with a new HomeRepositoryImpl on every attach.
     */
    HomeRepository repository;
    HomeContract.View2 view;
    /**
     * Shared by loadAdsReward and loadReviewBonus, so it holds whichever of the two subscribed
     * last.
     */
    Subscription rewardSubscription;
    Subscription accountSubscription;
    Subscription loginRewardSubscription;

    /**
     * Clears the view and cancels the stored subscriptions, so no answer reaches a closed screen.
     * The repository is kept.
     */
    public void detach() {
        this.view = null;
        if (accountSubscription != null) accountSubscription.unsubscribe();
        if (rewardSubscription != null) rewardSubscription.unsubscribe();
        if (loginRewardSubscription != null) loginRewardSubscription.unsubscribe();
    }

    /**
     * Must run before any load method, since each one calls view.showLoading and the repository
     * straight away.
     */
    public void attach(HomeContract.View2 view) {
        this.view = view;
        this.repository = new HomeRepositoryImpl();
    }

    public void loadAccount() {
        // Shown before the request so the loading state covers the whole round trip; onNext or
        // onError hides it again.
        view.showLoading();
        accountSubscription = repository.getAccount()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<UserProfile>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                view.hideLoading();
                                            }

                                            @Override
                                            public void onNext(UserProfile response) {
                                                view.hideLoading();
                                                view.showAccount(response);
                                            }
                                        });
    }

    /**
     * Needs a saved Account record that holds at least one tree, because the repository reads the
     * first tree's id when the subscription starts.
     */
    public void loadAdsReward() {
        view.showLoading();
        rewardSubscription = repository.getAdsReward()
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(new Observer<PointsResponse>() {
                                           @Override
                                           public void onCompleted() {

                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               view.hideLoading();
                                           }

                                           @Override
                                           public void onNext(PointsResponse response) {
                                               view.hideLoading();
                                               view.showAdsReward(response);
                                           }
                                       });
    }

    /**
     * Asks for the login reward with type "4", and the answer is parsed as a ConfigEntry rather
     * than a PointsResponse.
     */
    public void loadLoginReward() {
        view.showLoading();
        // Stored apart from rewardSubscription, so detach can cancel it too.
        loginRewardSubscription = repository.getLoginReward("4")
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<ConfigEntry>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                          view.hideLoading();
                      }

                      @Override
                      public void onNext(ConfigEntry response) {
                          view.hideLoading();
                          view.showLoginReward(response);
                      }
                  });
    }

    public void loadReviewBonus() {
        view.showLoading();
        // Same flow as loadAdsReward, but the answer is passed to showReviewBonus.
        rewardSubscription = repository.getReviewBonus()
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(new Observer<PointsResponse>() {
                                           @Override
                                           public void onCompleted() {

                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               view.hideLoading();
                                           }

                                           @Override
                                           public void onNext(PointsResponse response) {
                                               view.hideLoading();
                                               view.showReviewBonus(response);
                                           }
                                       });
    }
}
