/*
 * Declares the calls the home presenter makes on its screen: one shows the loaded account and one
 * shows each of the three reward answers.
 */
package com.ellenor.easygame.activity.home;

import com.base.mvp.view.BaseView;
import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

public interface HomeContract {
    interface View2 extends BaseView {
        void showAccount(UserProfile account);

        void showLoginReward(ConfigEntry configEntry);

        void showAdsReward(PointsResponse pointsResponse);

        void showReviewBonus(PointsResponse pointsResponse);
    }
}
