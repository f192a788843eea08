/*
 * Turns a cash-out claim into a POST to "/api/planttree/claimreward", wrapped in an Observable.
 * The request is built and sent inside the subscribe callback, so nothing goes out until
 * subscription, and each new subscription sends again. A parsed ConfigEntry goes to onNext, and a
 * network failure goes to onError.
 */
package com.ellenor.easygame.fragment.account;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.ConfigEntry;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ClaimApiImpl implements ClaimApi {

    @Override
    public Observable<ConfigEntry> requestClaim(final String point, final String type, final String email) {
        return Observable.create(new Observable.OnSubscribe<ConfigEntry>() {
            @Override
            public void call(final Subscriber<? super ConfigEntry> subscriber) {
                Map<String, String> map = new HashMap();
                // user_name comes from preferences, falling back to "" when it is unset; the other
                // three fields are the caller's arguments unchanged.
                map.put("user_name", Preferences.getString("user_name", ""));
                map.put("redeem_point", point);
                map.put("redeem_type", type);
                map.put("user_email_claim_reward", email);
                new ApiRequest<ConfigEntry>(new ResponseListener<ConfigEntry>() {
                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        // Only the VolleyError is forwarded; errorBody is dropped.
                        subscriber.onError(error);
                    }

                    @Override
                    public void onResponse(ConfigEntry response) {
                        subscriber.onNext(response);
                    }
                }, ConfigEntry.class, map, "/api/planttree/claimreward", Request.Method.POST, true).execute();
            }
        });
    }
}
