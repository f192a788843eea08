/*
 * Each execute call turns the subclass's method, URL, headers, parameters and response class into
 * a GsonRequest. It attaches itself as the callback, sets the retry policy and optional tag, and
 * queues the request on the shared RequestManager.
 */
package com.ellenor.easygame.coreapi.c;

import com.android.volley.Request;
import com.ellenor.easygame.coreapi.BaseApplication;
import com.ellenor.easygame.coreapi.CoreRequest;
import com.ellenor.easygame.coreapi.RequestManager;

import java.util.HashMap;

public abstract class BaseApiRequest<T> extends CoreRequest<T> {

    String requestTag = null;

    @Override
    public void execute() {

        super.execute();

        // GET and DELETE requests are sent with an empty parameter map
        if (this.getMethod() != Request.Method.GET && this.getMethod() != Request.Method.DELETE || this.getParams() == null) {
            // && binds before ||, so this branch covers every method other than GET and DELETE. It
            // also covers GET or DELETE with null params, which pass null through.
            this.request = new GsonRequest<T>(this.getMethod(), this.getUrl(), this.getResponseClass(), this.getHeaders(), this.getParams(),
                    this.getListener(), this.getErrorListener());
        } else {
            this.request = new GsonRequest<T>(this.getMethod(), this.getUrl(), this.getResponseClass(), this.getHeaders(), new HashMap<>(),
                    this.getListener(), this.getErrorListener());
        }
        this.request.setCallback(this);

        this.request.setRetryPolicy(this.getRetryPolicy());

        if (this.requestTag != null) {
            this.request.setTag(this.requestTag);
        }

        RequestManager.getInstance(BaseApplication.getAppContext()).addToRequestQueue(this.request);
    }
}
