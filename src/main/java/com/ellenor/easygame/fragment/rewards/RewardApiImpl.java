/*
 * Wraps one POST to the login reward endpoint in an Observable, so nothing is sent until something
 * subscribes. The body carries the stored user name and the reward type code, and the reply is
 * parsed into a ConfigEntry.
 */
package com.ellenor.easygame.fragment.rewards;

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

public class RewardApiImpl  implements RewardApi {
    @Override
    public Observable<ConfigEntry> fetchRewards(final String rewardType) {
        // Observable.create runs call once per subscription, so each subscriber sends its own
        // request.
        return Observable.create(new Observable.OnSubscribe<ConfigEntry>() {
            @Override
            public void call(final Subscriber<? super ConfigEntry> subscriber) {
                Map<String, String> params = new HashMap<>();
                // The user name is read from preferences when the subscription starts, not when
                // fetchRewards is called.
                params.put("user_name", Preferences.getString("user_name",""));
                params.put("reward_type", rewardType);
                new ApiRequest<>(
                        new ResponseListener<ConfigEntry>() {
                            @Override
                            public void onError(VolleyError error, String errorBody) {
                                // A Volley failure goes to onError and a parsed reply to onNext.
                                // onCompleted is not signalled here, so subscribers must act in
                                // onNext.
                                subscriber.onError(error);
                            }

                            @Override
                            public void onResponse(ConfigEntry response) {
                                subscriber.onNext(response);
                            }
                        }
                        ,
                        ConfigEntry.class
                        ,
                        params,
                        "/api/planttree/loginreward",
                        Request.Method.POST,
                        true).execute();

            }
        });
    }
}
