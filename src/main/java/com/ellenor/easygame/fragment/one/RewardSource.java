/*
 * Supplies the reward reply as an Observable so presenters can swap its source.
 */
package com.ellenor.easygame.fragment.one;

import com.ellenor.easygame.model.ConfigEntry;

import rx.Observable;

public interface RewardSource {
    Observable<ConfigEntry> loadReward();
}
