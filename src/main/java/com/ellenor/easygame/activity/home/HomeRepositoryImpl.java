/*
 * Talks to the server for the home screen by wrapping one POST request per method in an
 * Observable. Each method fills a parameter map, mostly from the stored user name. It then hands
 * that map to ApiRequest along with the endpoint path and the class to parse into, and routes the
 * listener's success and failure to the subscriber. HomePresenter subscribes on the io scheduler,
 * so these OnSubscribe bodies run there.
 */
package com.ellenor.easygame.activity.home;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.ConfigEntry;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Every request is built inside OnSubscribe. Nothing is sent until subscribe, and each
 * subscription sends its own request using the preference values read at that moment. Responses go
 * out through onNext and failures through onError, with no onCompleted.
 */
public class HomeRepositoryImpl implements HomeRepository {

    @Override
    public Observable<UserProfile> getAccount() {
        // Fetches the profile that HomePresenter passes to showAccount, identified by the stored
        // user name and game-center id.
        return Observable.create(new Observable.OnSubscribe<UserProfile>() {
            @Override
            public void call(final Subscriber<? super UserProfile> subscriber) {
                // The name and id are the values WelcomeRepositoryImpl stores after registration;
                // before that, the getString default is sent.
                Map<String, String> params = new HashMap<>();
                params.put("user_name", Preferences.getString("user_name", ""));
                params.put("user_google_gamecenter_id", Preferences.getString("user_google_gamecenter_id", ""));
                params.put("user_device_type", "user_device_type");

                ApiRequest task = new ApiRequest<>(new ResponseListener<UserProfile>() {
                    @Override
                    public void onResponse(UserProfile response) {
                        subscriber.onNext(response);
                    }

                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        // Only the VolleyError is forwarded, and errorBody is not used.
                        subscriber.onError(error);
                    }
                }, UserProfile.class, params, "/api/planttree/retriveuserinfo", Request.Method.POST, true);
                task.execute();
            }
        });
    }

    @Override
    public Observable<ConfigEntry> getLoginReward(final String rewardType) {
        return Observable.create(new Observable.OnSubscribe<ConfigEntry>() {
            @Override
            public void call(final Subscriber<? super ConfigEntry> subscriber) {
                // rewardType is captured from the call, so every subscription to this Observable
                // sends the same type.
                Map<String, String> params = new HashMap<>();
                params.put("user_name", Preferences.getString("user_name", ""));
                params.put("reward_type", rewardType);

                ApiRequest task = new ApiRequest<>(new ResponseListener<ConfigEntry>() {
                    @Override
                    public void onResponse(ConfigEntry response) {
                        subscriber.onNext(response);
                    }

                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        subscriber.onError(error);
                    }
                }, ConfigEntry.class, params, "/api/planttree/loginreward", Request.Method.POST, true);
                task.execute();
            }
        });
    }

    @Override
    public Observable<PointsResponse> getAdsReward() {
        return Observable.create(new Observable.OnSubscribe<PointsResponse>() {
            @Override
            public void call(final Subscriber<? super PointsResponse> subscriber) {
                Map<String, String> params = new HashMap<>();
                params.put("user_name", Preferences.getString("user_name", ""));
                params.put("point_reward_type", "1");
                // Reads the cached Account record and sends the id of its first tree, so this call
                // needs that record to exist and to hold at least one tree.
                UserProfile userProfile = JsonStorage.getInstance().load("Account", UserProfile.class);
                // The empty-string prefix turns the id into a String for the map, whatever its
                // numeric type.
                params.put("tree_id", "" + userProfile.getTrees().get(0).getId());

                ApiRequest task = new ApiRequest<>(new ResponseListener<PointsResponse>() {
                    @Override
                    public void onResponse(PointsResponse response) {
                        subscriber.onNext(response);
                    }

                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        subscriber.onError(error);
                    }
                }, PointsResponse.class, params, "/api/planttree/adsreward", Request.Method.POST, true);
                task.execute();
            }
        });
    }

    @Override
    public Observable<PointsResponse> getReviewBonus() {
        return Observable.create(new Observable.OnSubscribe<PointsResponse>() {
            @Override
            public void call(final Subscriber<? super PointsResponse> subscriber) {
                Map<String, String> params = new HashMap<>();
                params.put("user_name", Preferences.getString("user_name", ""));
                // added_type is a fixed code, and unlike getAdsReward no tree id is sent.
                params.put("added_type", "15");

                ApiRequest task = new ApiRequest<>(new ResponseListener<PointsResponse>() {
                    @Override
                    public void onResponse(PointsResponse response) {
                        subscriber.onNext(response);
                    }

                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        // As in the other methods, the Volley error is forwarded unchanged,
                        // whereas WelcomeRepositoryImpl replaces its error with a plain Throwable.
                        subscriber.onError(error);
                    }
                }, PointsResponse.class, params, "/api/planttree/reviewbonus", Request.Method.POST, true);
                task.execute();
            }
        });
    }
}
