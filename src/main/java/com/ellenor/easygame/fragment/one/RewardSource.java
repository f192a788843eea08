package com.ellenor.easygame.fragment.one;

import com.ellenor.easygame.model.ConfigEntry;

import rx.f_2;

/**
 * Supplies the login reward as an observable; the presenter depends only on this type.
 */
public interface RewardSource {
    f_2<ConfigEntry> loadReward();
}
