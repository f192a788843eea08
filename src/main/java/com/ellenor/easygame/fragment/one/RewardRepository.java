/*
 * Turns one POST to the login-reward endpoint into an Observable. Each subscription builds form
 * parameters from the stored "user_name" and a fixed reward type "3", then executes an ApiRequest.
 * A response is passed to onNext and a VolleyError to onError. onCompleted is never emitted, so
 * subscribers receive an item or an error but no completion.
 */
package com.ellenor.easygame.fragment.one;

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

public class RewardRepository implements RewardSource{

    @Override
    public Observable<ConfigEntry> loadReward() {
        // create runs this body again for each subscriber, so every subscription sends its own
        // request.
        return Observable.create(new Observable.OnSubscribe<ConfigEntry>() {
            @Override
            public void call(final Subscriber<? super ConfigEntry> subscriber) {
                Map<String, String> params = new HashMap<>();
                params.put("user_name", Preferences.getString("user_name", ""));
                params.put("reward_type", "3");


                ApiRequest<ConfigEntry> apiRequest = new ApiRequest<ConfigEntry>( new ResponseListener<ConfigEntry>() {
                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        subscriber.onError(error);
                    }

                    @Override
                    public void onResponse(ConfigEntry response) {
                        subscriber.onNext(response);
                    }
                },ConfigEntry.class, params, "/api/planttree/loginreward", Request.Method.POST,true);
                // The request starts on the subscribing thread, which in the presenter is the io
                // scheduler.
                apiRequest.execute();
            }
        });
    }
}
