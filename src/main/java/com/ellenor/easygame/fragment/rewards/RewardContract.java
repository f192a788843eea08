/*
 * Defines the view callback that receives the server's reply to a reward claim.
 */
package com.ellenor.easygame.fragment.rewards;

import com.base.mvp.view.BaseView;
import com.ellenor.easygame.model.ConfigEntry;

public interface RewardContract {
    interface View2 extends BaseView {
        void onRewardSelected(ConfigEntry entry);
    }
}
