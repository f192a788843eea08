/*
 * Declares the welcome screen's callback for a finished registration, next to BaseView's loading
 * methods.
 */
package com.ellenor.easygame.activity.welcom;

import com.base.mvp.view.BaseView;
import com.ellenor.easygame.model.UserIdentity;

public interface WelcomeContract {
    interface View2 extends BaseView {
        void onRegistered(UserIdentity userIdentity);
    }
}
