package com.ellenor.easygame.fragment.settings;

import com.ellenor.easygame.model.UserProfile;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter  {
    SettingContract.View2 view;
   SettingApi api;
    /**
     * Holds only the latest request. A new submit replaces it without cancelling the earlier one.
     */
    Subscription subscription;
    /**
     * attachView must run before submitReferCode, because both view and api stay null until then.
     */
    public void attachView(SettingContract.View2 view) {
        this.view = view;
        api = new SettingApiImpl();
    }
    public void submitReferCode(String referralCode)
    {
        // The loading dialog is hidden on a reply and on a failure.
        view.showLoading();
        // The request runs on the io scheduler, and the reply is delivered on the main thread.
        subscription = api.addReferral(referralCode)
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
                    public void onNext(UserProfile userProfile) {
                        view.hideLoading();
                        view.onReferralResult(userProfile);
                    }
                });
    }
}
