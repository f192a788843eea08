package com.ellenor.easygame.fragment.account;

import com.ellenor.easygame.model.ConfigEntry;

import rx.g_2;
import rx.schedulers.Schedulers;

public class ClaimPresenter {

    AccountContract.View2 view;
    ClaimApi api;

    public void attachView(AccountContract.View2 view){
        this.view = view;
        api = new ClaimApiImpl();
    }

    public void claim(String points, String type, String email){
        view.q_();
        api.requestClaim(points, type, email)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .a(new g_2<ConfigEntry>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConfigEntry items) {
                        view.c();
                        view.showClaimResult(items);
                    }
                });
    }
}
