package com.ellenor.easygame.fragment.account;

import com.a.a.u;
import com.ellenor.easygame.coreapi.ApiRequest;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.ConfigEntry;

import java.util.HashMap;
import java.util.Map;

import rx.f_2;
import rx.l;

public class ClaimApiImpl implements ClaimApi {

    @Override
    public f_2<ConfigEntry> requestClaim(final String point, final String type, final String email) {
        return f_2.a(new f_2.a_2<ConfigEntry>() {
            @Override
            public void call(final l<? super ConfigEntry> subscriber) {
                Map<String, String> map = new HashMap();
                map.put("user_name", Preferences.getString("user_name", ""));
                map.put("redeem_point", point);
                map.put("redeem_type", type);
                map.put("user_email_claim_reward", email);
                new ApiRequest<ConfigEntry>(new ResponseListener<ConfigEntry>() {
                    @Override
                    public void onError(u error, String message) {

                    }

                    @Override
                    public void onResponse(ConfigEntry items) {
                        subscriber.onNext(items);
                    }
                }, ConfigEntry.class, map, "/api/planttree/claimreward", 1, true).execute();
            }
        });
    }
}
