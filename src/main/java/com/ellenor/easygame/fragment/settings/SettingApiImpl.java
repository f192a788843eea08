/*
 * Wraps one POST to the add-referral endpoint in an Observable. The request sends the stored user
 * name and the entered code and parses the reply into a UserProfile. Nothing is sent until a
 * subscriber arrives, and each subscription sends its own request.
 */
package com.ellenor.easygame.fragment.settings;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class SettingApiImpl implements SettingApi {
    @Override
    public Observable<UserProfile> addReferral(final String referralCode) {
        return Observable.create(new Observable.OnSubscribe<UserProfile>() {
            @Override
            public void call(final Subscriber<? super UserProfile> subscriber) {
                Map<String, String> params = new HashMap<>();
                // The user name is read from preferences when the subscription starts, not when
                // addReferral is called.
                params.put("user_name", Preferences.getString("user_name",""));
                params.put("referral_code", referralCode);
                new ApiRequest<>(
                        new ResponseListener<UserProfile>() {
                            @Override
                            public void onError(VolleyError error, String errorBody) {
                                // A Volley failure goes to onError and a parsed reply to onNext.
                                // onCompleted is not signalled, so callers handle the result in
                                // onNext.
                                subscriber.onError(error);
                            }

                            @Override
                            public void onResponse(UserProfile response) {
                                subscriber.onNext(response);
                            }
                        }
                        ,
                        UserProfile.class
                        ,
                        params,
                        "/api/planttree/addreferral",
                        Request.Method.POST,
                        true).execute();

            }
        });
    }
}
