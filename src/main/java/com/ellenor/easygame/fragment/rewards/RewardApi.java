/*
 * Declares the server call that claims a reward of a given type.
 */
package com.ellenor.easygame.fragment.rewards;

import com.ellenor.easygame.model.ConfigEntry;

import rx.Observable;

public interface RewardApi {
    Observable<ConfigEntry> fetchRewards(String rewardType);
}
