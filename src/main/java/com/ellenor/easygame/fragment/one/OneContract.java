/*
 * Declares the two callbacks the reward presenter makes on its view: a reward result or a reward
 * failure.
 */
package com.ellenor.easygame.fragment.one;

import com.ellenor.easygame.model.ConfigEntry;

public class OneContract {
    interface OneView extends com.base.mvp.view.BaseView {
        void onRewardResult(ConfigEntry entry);
        void onRewardError();
    }
}
