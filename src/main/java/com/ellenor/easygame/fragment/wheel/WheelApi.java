package com.ellenor.easygame.fragment.wheel;

import com.ellenor.easygame.model.PointsError;

import rx.f_2;

public interface WheelApi {

    f_2<PointsError> requestPrize(int prize);
}
