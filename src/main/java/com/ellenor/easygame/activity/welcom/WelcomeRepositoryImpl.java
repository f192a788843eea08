/*
 * Registers a new user with randomly built credentials. On success, it stores the user name and
 * game-center id from the server's answer in Preferences, where HomeRepositoryImpl reads them for
 * its requests.
 */
package com.ellenor.easygame.activity.welcom;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.UserIdentity;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class WelcomeRepositoryImpl implements WelcomeRepository {

    @Override
    public Observable<UserIdentity> register() {
        // Seven random letter/digit pairs form the id; the user name takes six characters of it.
        StringBuilder gamecenterId = new StringBuilder();
        StringBuilder userName = new StringBuilder();
        // Each pass adds one letter and then one digit, so the id is 14 characters long, with
        // letters at even indexes and digits at odd ones.
        for (int i = 0; i < 7; i++) {
            gamecenterId.append("qwertyuiopasdfghjklzxcvbnm".charAt(new SecureRandom().nextInt("qwertyuiopasdfghjklzxcvbnm".length())));
            gamecenterId.append("0123456789".charAt(new SecureRandom().nextInt("0123456789".length())));
        }

        // Positions are drawn independently, so the six picks may repeat a position or a
        // character.
        for (int i = 0; i < 6; i++) {
            userName.append(gamecenterId.charAt(new SecureRandom().nextInt(gamecenterId.length())));
        }

        // The credentials are built once per register call, before any subscription, so
        // subscribing twice to the same Observable sends the same values.
        return Observable.create(new Observable.OnSubscribe<UserIdentity>() {
            @Override
            public void call(final Subscriber<? super UserIdentity> subscriber) {
                Map<String, String> params = new HashMap<>();
                params.put("user_device_type", "ANDROID");
                params.put("user_name", userName.toString());
                params.put("user_google_gamecenter_id", gamecenterId.toString());

                ApiRequest task = new ApiRequest<>(new ResponseListener<UserIdentity>() {
                    @Override
                    public void onResponse(UserIdentity response) {
                        // The stored values come from the response rather than from the generated
                        // strings, so later requests send whatever the server returned.
                        Preferences.putString("user_name", response.getUserName());
                        Preferences.putString("user_google_gamecenter_id", response.getGamecenterId());
                        subscriber.onNext(response);
                    }

                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        // The Volley error and body are replaced with a plain Throwable, and
                        // WelcomePresenter only hides loading when it receives it.
                        subscriber.onError(new Throwable("Fail"));
                    }
                }, UserIdentity.class, params, "/api/planttree/register", Request.Method.POST, true);
                task.execute();
            }
        });
    }
}
