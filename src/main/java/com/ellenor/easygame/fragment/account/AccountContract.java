package com.ellenor.easygame.fragment.account;

import com.ellenor.easygame.model.ConfigEntry;

public interface AccountContract {
    interface View2 extends com.b.a.a.a_2 {
        void showClaimResult(ConfigEntry items);
    }
}
