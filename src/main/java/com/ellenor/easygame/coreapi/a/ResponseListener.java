/*
 * Callback pair that receives either a parsed response or a Volley error with its raw body.
 */
package com.ellenor.easygame.coreapi.a;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {

    void onError(VolleyError error, String errorBody);

    void onResponse(T data);
}
