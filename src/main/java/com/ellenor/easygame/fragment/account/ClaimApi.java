package com.ellenor.easygame.fragment.account;

import com.ellenor.easygame.model.ConfigEntry;

import rx.Observable;

/**
 * The single call the claim presenter uses to submit a cash-out request.
 */
public interface ClaimApi {

    Observable<ConfigEntry> requestClaim(String point, String type, String email);
}
