package com.ellenor.easygame.fragment.wheel;

import com.ellenor.easygame.model.PointsError;

import rx.Observable;

/**
 * The single server call that records a wheel prize.
 */
public interface WheelApi {

    Observable<PointsError> requestPrize(int prize);
}
