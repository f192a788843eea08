package com.ellenor.easygame.activity.home;

import com.b.a.a.a_2;
import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

/**
 * Callbacks the home screen gets from HomePresenter. Each show method receives the result of one
 * HomeRepository call.
 */
public interface HomeContract {
    interface View2 extends a_2 {
        void showAccount(UserProfile account);

        void showLoginReward(ConfigEntry render);

        void showAdsReward(PointsResponse pointsResponse);

        void showReviewBonus(PointsResponse pointsResponse);
    }
}
