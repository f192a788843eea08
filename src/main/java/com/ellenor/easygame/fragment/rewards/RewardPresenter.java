/*
 * Turns a clicked reward row into a reward type code and shows the loading dialog. It then runs
 * the claim request on the io scheduler and hands the reply back to the view on the main thread.
 * attachView must run before claimReward, because it sets both the view and the api.
 */
package com.ellenor.easygame.fragment.rewards;

import com.ellenor.easygame.model.ConfigEntry;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardPresenter {
    RewardContract.View2 view;
    RewardApi api;



    public void claimReward(int position)
    {
        // The loading dialog is hidden on a reply and on a failure.
        view.showLoading();
        // Maps the clicked position to the reward type code sent to the server.
        String rewardType;
        // Example: position 0 sends "1" and position 1 sends "2". Any other position, such as 2 or
        // a negative value, sends "3".
        if(position == 0)
        {
            rewardType = "1";
        }
        else if(position == 1) {
            rewardType = "2";
        }
        else
        {
            rewardType = "3";
        }
        api.fetchRewards(rewardType)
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
                    public void onNext(ConfigEntry configEntry) {
                        view.hideLoading();
                        view.onRewardSelected(configEntry);
                    }
                });
    }

    public void attachView(RewardContract.View2 view) {
        this.view = view;
        api = new RewardApiImpl();
    }

}
