package com.ellenor.easygame.fragment.account;

import com.ellenor.easygame.model.ConfigEntry;

import rx.f_2;

public interface ClaimApi {

    f_2<ConfigEntry> requestClaim(String point, String type, String email);
}
