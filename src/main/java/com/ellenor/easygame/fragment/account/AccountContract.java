/*
 * View contract through which ClaimPresenter hands the account screen a claim response.
 */
package com.ellenor.easygame.fragment.account;

import com.ellenor.easygame.model.ConfigEntry;

public interface AccountContract {
    interface View2 extends com.base.mvp.view.BaseView {
        void showClaimResult(ConfigEntry result);
    }
}
