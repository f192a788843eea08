/*
 * Runs a claim for the account view: it shows loading, subscribes to ClaimApi off the main thread
 * and delivers the result on the main thread. attachView must be called before claim, because it
 * sets both the view and the api.
 */
package com.ellenor.easygame.fragment.account;

import com.ellenor.easygame.model.ConfigEntry;

import rx.Observer;
import rx.schedulers.Schedulers;

public class ClaimPresenter {

    AccountContract.View2 view;
    ClaimApi api;

    public void attachView(AccountContract.View2 view){
        this.view = view;
        api = new ClaimApiImpl();
    }

    public void claim(String points, String type, String email){
        view.showLoading();
        // The request runs on the io scheduler and the callbacks come back on the Android main
        // thread, so the view methods can touch the UI.
        api.requestClaim(points, type, email)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigEntry>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the loading dialog; nothing is shown to the user.
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ConfigEntry response) {
                        view.hideLoading();
                        view.showClaimResult(response);
                    }
                });
    }
}
