/*
 * Defines the view callback that receives the server's reply to a submitted referral code.
 */
package com.ellenor.easygame.fragment.settings;

import com.base.mvp.view.BaseView;
import com.ellenor.easygame.model.UserProfile;

public interface SettingContract {
    interface View2 extends BaseView {
        void onReferralResult(UserProfile result);
    }
}
