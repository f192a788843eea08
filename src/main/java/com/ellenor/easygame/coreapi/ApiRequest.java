/*
 * Adapts BaseApiRequest to a caller-supplied ResponseListener. The constructor stores the URL,
 * method, parameters, response class and caching flag, and the overridden getters hand these to
 * the base request. The success and error hooks pass results straight to the listener.
 */
package com.ellenor.easygame.coreapi;

import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.a.ResponseListener;
import com.ellenor.easygame.coreapi.b.AppConfig;
import com.ellenor.easygame.coreapi.c.BaseApiRequest;

import java.util.Map;

public class ApiRequest<T> extends BaseApiRequest<T> {

    private ResponseListener<T> listener;
    Map<String,String> params;
    String url;
    boolean shouldCache;
    int method;
    Class<T> responseClass;



    public ApiRequest(ResponseListener<T> listener, Class<T> responseClass, Map<String, String> params, String url, int method, boolean shouldCache) {
        this.params = params;
        this.listener = listener;
        this.url = url;
        this.method = method;
        this.responseClass = responseClass;
        this.shouldCache = shouldCache;
    }



    @Override
    public void onRequestError(VolleyError error, String rawResponse) {
        listener.onError(error, rawResponse);
    }

    @Override
    public void onRequestSuccess(T response) {
        listener.onResponse(response);

    }

    @Override
    public String buildUrl() {
        // When shouldCache is true, the stored url is treated as a path and prefixed with
        // AppConfig.baseUrl; otherwise it is used as given. For example, "/games" becomes baseUrl
        // + "/games" only when the flag is set.
        return this.shouldCache ? AppConfig.baseUrl + url: this.url;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public Class<T> getResponseClass() {
        return this.responseClass;
    }

    @Override
    public int getMethod() {
        return this.method;
    }
}
