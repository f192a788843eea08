/*
 * Supplies registration of a new user as an Observable.
 */
package com.ellenor.easygame.activity.welcom;

import com.ellenor.easygame.model.UserIdentity;

import rx.Observable;

public interface WelcomeRepository {
    Observable<UserIdentity> register();
}
