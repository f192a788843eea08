package com.ellenor.easygame.coreapi;

import android.content.Context;
import android.net.ConnectivityManager;

import com.a.a.a.i;
import com.a.a.j;
import com.a.a.n;
import com.a.a.o;
import com.a.a.u;
import com.ellenor.easygame.coreapi.e.Logger;

/**
 * The context and queue are static, so every instance shares them.
 */
public class RequestManager {

    private static Context appContext;
    private static o requestQueue;
    private static RequestManager instance;

    /**
     * This constructor is public, and each call overwrites the shared context.
     */
    public RequestManager(Context context) {
        this.init(context);
    }

    /**
     * Synchronized, so only one instance is created; later calls keep the context from the first
     * call.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    /**
     * Returns "" when there is no response or body; bytes are decoded with the platform default
     * charset.
     */
    public static String getErrorBody(u error) {
        j res = error.a;
        String resultString = "";
        if (res != null && res.b != null) {
            resultString = new String(res.b);
        }
        return resultString;
    }

    public <T> void addToRequestQueue(n<T> req) {
        if (Logger.isEnabled()) {
            Logger.logInfo("Request: " + req.d());
        }
        getRequestQueue().a(req);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) RequestManager.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // All three checks must pass for the network to count as available.
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public o getRequestQueue() {
        // Created lazily once; appContext must be set before this runs.
        if (requestQueue == null) {
            requestQueue = i.a(RequestManager.appContext);
        }
        return requestQueue;
    }

    public void init(Context context) {
        RequestManager.appContext = context;
        requestQueue = getRequestQueue();
    }
}
