package com.ellenor.easygame.fragment.wheel;

import com.a.a.u;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.PointsError;

import java.util.HashMap;
import java.util.Map;

import rx.f_2;
import rx.l;

public class WheelApiImpl implements WheelApi {
    @Override
    public f_2<PointsError> requestPrize(final int prize) {
        return f_2.a(new f_2.a_2<PointsError>() {
            @Override
            public void call(final l<? super PointsError> subscriber) {
                Map<String, String> map = new HashMap();
                map.put("user_name", Preferences.getString("user_name", ""));
                map.put("fortune_point", prize +"");
                new ApiRequest<PointsError>(new ResponseListener<PointsError>() {
                    @Override
                    public void onError(u error, String message) {

                    }

                    @Override
                    public void onResponse(PointsError items) {
                        subscriber.onNext(items);
                    }
                }, PointsError.class, map, "/api/planttree/wheeloffortune", 1, true).execute();
            }
        });
    }
}
