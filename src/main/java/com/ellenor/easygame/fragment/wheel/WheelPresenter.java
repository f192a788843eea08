/*
 * Sends a spun prize to WheelApi and routes the reply to the view: loading is shown first, the
 * request runs on the io scheduler and results arrive on the main thread. A response carrying an
 * error goes to showMessage, any other goes to showPrize, and a network failure only hides
 * loading. attachView must run before spin because it sets the view and the api.
 */
package com.ellenor.easygame.fragment.wheel;

import com.ellenor.easygame.model.PointsError;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class WheelPresenter {

    WheelContract.View2 view;
    WheelApi api;
    /**
     * Holds the subscription of the most recent spin; each spin replaces it.
     */
    Subscription subscription;

    public void spin(int points){
        view.showLoading();
        subscription = api.requestPrize(points)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<PointsError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(PointsError response) {
                        handleResult(response);
                    }

                    // Loading is hidden before the result dialog is chosen, so the loading window
                    // is closed before the result appears.
                    private void handleResult(PointsError response){
                        view.hideLoading();
                        if(response.getError() != null){
                            view.showMessage(response.getError());
                        }else{
                            view.showPrize(response);
                        }
                        view.hideLoading();
                    }
                });
    }

    public void attachView(WheelContract.View2 view) {
        this.view = view;
        this.api = new WheelApiImpl();
    }
}
