/*
 * Holds the app's single Volley request queue and the context used to create it, and answers
 * connectivity checks. getInstance builds the instance once, and its constructor calls init to
 * store the context and create the queue. addToRequestQueue then sends requests through that
 * queue.
 */
package com.ellenor.easygame.coreapi;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.toolbox.Volley;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.ellenor.easygame.coreapi.e.Logger;

public class RequestManager {

    private static Context appContext;
    private static RequestQueue requestQueue;
    private static RequestManager instance;

    public RequestManager(Context context) {
        this.init(context);
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later contexts are ignored while the
            // instance exists.
            instance = new RequestManager(context);
        }
        return instance;
    }

    public static String getErrorBody(VolleyError error) {
        NetworkResponse res = error.networkResponse;
        // Returns an empty string, not null, when the error has no network response or no body.
        // The bytes are decoded with the platform's default charset.
        String resultString = "";
        if (res != null && res.data != null) {
            resultString = new String(res.data);
        }
        return resultString;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        if (Logger.isEnabled()) {
            Logger.logInfo("Request: " + req.getUrl());
        }
        getRequestQueue().add(req);
    }

    /**
     * Needs init to have run so appContext is set. Returns true only when an active network
     * exists, reports itself available and is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) RequestManager.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public RequestQueue getRequestQueue() {
        // The queue is static and created once, so a second init with another context keeps the
        // first queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(RequestManager.appContext);
        }
        return requestQueue;
    }

    public void init(Context context) {
        RequestManager.appContext = context;
        requestQueue = getRequestQueue();
    }
}
