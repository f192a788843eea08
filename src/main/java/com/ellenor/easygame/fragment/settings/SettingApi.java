/*
 * Declares the server call that applies a referral code to the user.
 */
package com.ellenor.easygame.fragment.settings;

import com.ellenor.easygame.model.UserProfile;

import rx.Observable;

public interface SettingApi {
    Observable<UserProfile> addReferral(String referralCode);
}
