/*
 * Posts a wheel prize to "/api/planttree/wheeloffortune" as an Observable that starts lazily. The
 * request is built and sent on subscription, with the result going to onNext and a network failure
 * to onError.
 */
package com.ellenor.easygame.fragment.wheel;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.PointsError;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class WheelApiImpl implements WheelApi {
    @Override
    public Observable<PointsError> requestPrize(final int prize) {
        return Observable.create(new Observable.OnSubscribe<PointsError>() {
            @Override
            public void call(final Subscriber<? super PointsError> subscriber) {
                Map<String, String> map = new HashMap();
                map.put("user_name", Preferences.getString("user_name", ""));
                // The prize is sent as decimal text, so 25 becomes "25"; user_name falls back to
                // "" when it is unset.
                map.put("fortune_point", prize +"");
                new ApiRequest<PointsError>(new ResponseListener<PointsError>() {
                    @Override
                    public void onError(VolleyError error, String errorBody) {
                        subscriber.onError(error);
                    }

                    @Override
                    public void onResponse(PointsError response) {
                        subscriber.onNext(response);
                    }
                }, PointsError.class, map, "/api/planttree/wheeloffortune", Request.Method.POST, true).execute();
            }
        });
    }
}
