/*
 * Supplies the home screen's data as Observables: the user account, the login reward for a given
 * type, and two point rewards.
 */
package com.ellenor.easygame.activity.home;

import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

import rx.Observable;

public interface HomeRepository {
    Observable<UserProfile> getAccount();

    Observable<ConfigEntry> getLoginReward(String rewardType);

    Observable<PointsResponse> getAdsReward();

    Observable<PointsResponse> getReviewBonus();
}
