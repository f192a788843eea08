package com.ellenor.easygame.activity.home;

import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Links a HomeContract.View2 to a HomeRepository. attach must run before any load method, because
 * it sets the view and creates the repository.
 */
public class HomePresenter {
    HomeRepository repository;
    HomeContract.View2 view;
    Subscription rewardSubscription;
    Subscription accountSubscription;

    /**
     * Only the view reference is cleared here. The repository and the stored subscriptions are
     * kept.
     */
    public void detach() {
        this.view = null;
    }

    public void attach(HomeContract.View2 view) {
        this.view = view;
        this.repository = new HomeRepositoryImpl();
    }

    public void loadAccount() {
        view.q_();
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so the view is only touched on the UI thread.
        accountSubscription = repository.getAccount()
                                        .b(Schedulers.io())
                                        .a(AndroidSchedulers.a())
                                        .subscribe(new Observer<UserProfile>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onNext(UserProfile response) {
                                                view.c();
                                                view.showAccount(response);
                                            }
                                        });
    }

    public void loadAdsReward() {
        view.q_();
        // rewardSubscription holds whichever of the ads reward or review bonus subscriptions
        // started last. Starting one replaces the reference to the other.
        rewardSubscription = repository.getAdsReward()
                                       .b(Schedulers.io())
                                       .a(AndroidSchedulers.a())
                                       .subscribe(new Observer<PointsResponse>() {
                                           @Override
                                           public void onCompleted() {

                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                           }

                                           @Override
                                           public void onNext(PointsResponse response) {
                                               view.c();
                                               view.showAdsReward(response);
                                           }
                                       });
    }

    public void loadLoginReward() {
        view.q_();
        // This subscription is not stored, so the presenter keeps no handle to it.
        repository.getLoginReward("4")
                  .b(Schedulers.io())
                  .a(AndroidSchedulers.a())
                  .subscribe(new Observer<ConfigEntry>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onNext(ConfigEntry response) {
                          view.c();
                          view.showLoginReward(response);
                      }
                  });
    }

    public void loadReviewBonus() {
        view.q_();
        // This shares rewardSubscription with loadAdsReward, so the later call overwrites the
        // earlier reference.
        rewardSubscription = repository.getReviewBonus()
                                       .b(Schedulers.io())
                                       .a(AndroidSchedulers.a())
                                       .subscribe(new Observer<PointsResponse>() {
                                           @Override
                                           public void onCompleted() {

                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                           }

                                           @Override
                                           public void onNext(PointsResponse response) {
                                               view.c();
                                               view.showReviewBonus(response);
                                           }
                                       });
    }
}
