package com.ellenor.easygame.fragment.one;

import com.ellenor.easygame.model.ConfigEntry;

public class OneContract {
    /**
     * Callbacks the presenter uses to deliver a reward reply or report a failure.
     */
    interface OneView extends com.b.a.a.a_2 {
        void onRewardResult(ConfigEntry entry);
        void onRewardError();
    }
}
