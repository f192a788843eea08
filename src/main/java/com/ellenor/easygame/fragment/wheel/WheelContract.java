/*
 * View contract for the wheel page: it receives either a successful prize result or an error
 * message to show.
 */
package com.ellenor.easygame.fragment.wheel;

import com.ellenor.easygame.model.PointsError;

public interface WheelContract {
    interface View2 extends com.base.mvp.view.BaseView {
        void showPrize(PointsError result);

        void showMessage(String message);
    }
}
