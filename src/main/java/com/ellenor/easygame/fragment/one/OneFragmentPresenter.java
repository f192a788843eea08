package com.ellenor.easygame.fragment.one;

import com.ellenor.easygame.model.ConfigEntry;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Runs the claim flow between OneView and RewardSource.
 */
public class OneFragmentPresenter {

    OneContract.OneView view;
    RewardSource source;

    /**
     * Sets both the view and the source, so it must be called before claimReward.
     */
    public void attachView(OneContract.OneView view) {
        this.view = view;
        source = new RewardRepository();
    }

    public void claimReward() {
        // showLoading runs before the request. On a reply, hideLoading runs before
        // onRewardResult; the error path calls only onRewardError, which hides the loading.
        view.showLoading();
        source.loadReward().subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ConfigEntry>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onRewardError();
            }

            @Override
            public void onNext(ConfigEntry configEntry) {
                view.hideLoading();
                view.onRewardResult(configEntry);
            }
        });
    }
}
