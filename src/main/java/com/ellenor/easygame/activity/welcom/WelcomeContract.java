package com.ellenor.easygame.activity.welcom;

import com.b.a.a.a_2;
import com.ellenor.easygame.model.UserIdentity;

public interface WelcomeContract {
    /**
     * onRegistered is called only after a successful registration response.
     */
    interface View2 extends a_2 {
        void onRegistered(UserIdentity userIdentity);
    }
}
