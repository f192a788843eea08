package com.ellenor.easygame.coreapi.c;

import android.util.Log;

import com.a.a.a.e;
import com.a.a.j;
import com.a.a.n;
import com.a.a.p;
import com.a.a.u;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Records the status, headers and decoded body of both successful and failed responses onto public
 * fields.
 */
public abstract class BaseRequest<T> extends n<T> {

    protected final p.b_2<T> listener;
    protected final Map<String, String> headers;
    protected final Map<String, String> params;
    public Map<String, String> responseHeaders;
    protected Callback callback;
    public int statusCode;
    public String responseBody;
    protected final Class<T> responseClass;

    public BaseRequest(int method, String url, p.a_2 errorListener, Class<T> tClass, p.b_2<T> listener, Map<String, String> headers, Map<String, String> params) {
        super(method, url, errorListener);
        this.responseClass = tClass;
        this.listener = listener;
        this.headers = headers;
        this.params = params;

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }





    /**
     * ByteRequest leaves the body null; other requests decode it with the charset taken from the
     * response headers.
     */
    private String decodeResponse(j response) throws UnsupportedEncodingException {
        String parsed;
        if(this instanceof ByteRequest) {
            parsed = null;
        } else {
            String charset = e.a(response.c);
            parsed = new String(response.b, charset);
        }
        return parsed;
    }

    /**
     * Only records the response and returns null, so the shown subclasses call it first and build
     * their own result.
     */
    @Override
    protected p<T> a(j response) {
        try {
            applyNetworkResponse(response);
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        return null;
    }

    protected void applyNetworkResponse(j response) throws UnsupportedEncodingException {
        // A null response leaves the previously recorded fields unchanged.
        if(response != null) {
            this.responseHeaders = response.c;
            this.statusCode = response.a;
            this.responseBody = decodeResponse(response);
        }
    }

    @Override
    public void b(u error) {
        // Error details are recorded before the error is passed on.
        applyErrorResponse(error);
        super.b(error);
    }

    protected void applyErrorResponse(u error) {
        if(error != null) {
            try {
                applyNetworkResponse(error.a);
            } catch (UnsupportedEncodingException e) {
                // the error is delivered even when its body cannot be decoded
            }
        }

    }

    @Override
    public Map<String, String> i() {
        // Supplied headers take precedence; null falls back to the inherited value.
        return headers != null ? headers : super.i();
    }

    @Override
    protected Map<String, String> n() {
        if (params != null) {
            Log.i("params: ", params.toString());
        }
        // Supplied params take precedence, and they are logged whenever present.
        return params != null ? params : super.n();
    }

    public interface Callback {


    }
}
