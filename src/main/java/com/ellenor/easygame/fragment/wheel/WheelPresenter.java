package com.ellenor.easygame.fragment.wheel;

import com.ellenor.easygame.model.PointsError;

import rx.g_2;
import rx.m;
import rx.schedulers.Schedulers;

public class WheelPresenter {

    WheelContract.View2 view;
    WheelApi api;
    m subscription;

    public void spin(int points){
        view.q_();
        subscription = api.requestPrize(points)
                .b(Schedulers.io())
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .a(new g_2<PointsError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PointsError items) {
                        handleResult(items);
                    }

                    private void handleResult(PointsError items){
                        view.c();
                        if(items.getError() != null){
                            view.showMessage(items.getError());
                        }else{
                            view.showPrize(items);
                        }
                        view.c();
                    }
                });
    }

    public void attachView(WheelContract.View2 view) {
        this.view = view;
        this.api = new WheelApiImpl();
    }
}
