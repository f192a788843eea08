package com.ellenor.easygame.coreapi;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.c.BaseRequest;

import java.util.Map;

/**
 * Base of the app's server calls. A subclass says what to send (url, method, params, response
 * class) and receives the outcome; execute() sends the Volley request kept in request.
 */
public abstract class CoreRequest<T> implements BaseRequest.Callback {

    protected BaseRequest<T> request;

    /**
     * Cancels the request this object sent before, so executing again replaces it.
     */
    public void execute() {
        if (request != null) {
            request.cancel();
        }
    }

    public abstract String buildUrl();

    public abstract boolean isEnabled();

    public abstract Map<String, String> getParams();

    public abstract Class<T> getResponseClass();

    public abstract int getMethod();

    public abstract void onRequestSuccess(T response);

    public abstract void onRequestError(VolleyError error, String rawResponse);

    public String getUrl() {
        return buildUrl();
    }

    /**
     * Null keeps Volley's default headers.
     */
    public Map<String, String> getHeaders() {
        return null;
    }

    public Response.Listener<T> getListener() {
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                onRequestSuccess(response);
            }
        };
    }

    public Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(error, RequestManager.getErrorBody(error));
            }
        };
    }

    /**
     * No retry: the calls credit the account, and a retried one could credit it twice.
     */
    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
