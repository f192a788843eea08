/*
 * Base Volley request that keeps the caller's headers, parameters, listener and response class. It
 * records the status code, headers and decoded body of both successful and failed responses in
 * public fields. parseNetworkResponse only records those fields and returns null, so subclasses
 * call it first and then build their own Response. deliverError records the error's response
 * before Volley delivers the error.
 */
package com.ellenor.easygame.coreapi.c;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {

    protected final Response.Listener<T> listener;
    protected final Map<String, String> headers;
    protected final Map<String, String> params;
    public Map<String, String> responseHeaders;
    protected Callback callback;
    public int statusCode;
    public String responseBody;
    protected final Class<T> responseClass;

    public BaseRequest(int method, String url, Response.ErrorListener errorListener, Class<T> tClass, Response.Listener<T> listener, Map<String, String> headers, Map<String, String> params) {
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
     * ByteRequest bodies are left null because their raw bytes are the result. Other bodies are
     * decoded with the charset named in the Content-Type header, falling back to Volley's default.
     */
    private String decodeResponse(NetworkResponse response) throws UnsupportedEncodingException {
        String parsed;
        if(this instanceof ByteRequest) {
            parsed = null;
        } else {
            String charset = HttpHeaderParser.parseCharset(response.headers);
            parsed = new String(response.data, charset);
        }
        return parsed;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            applyNetworkResponse(response);
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        return null;
    }

    protected void applyNetworkResponse(NetworkResponse response) throws UnsupportedEncodingException {
        // A null response, as for a timeout error, leaves the previously recorded fields
        // unchanged.
        if(response != null) {
            this.responseHeaders = response.headers;
            this.statusCode = response.statusCode;
            this.responseBody = decodeResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        applyErrorResponse(error);
        super.deliverError(error);
    }

    protected void applyErrorResponse(VolleyError error) {
        if(error != null) {
            try {
                applyNetworkResponse(error.networkResponse);
            } catch (UnsupportedEncodingException e) {
                // the error is delivered even when its body cannot be decoded
            }
        }

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to Volley's default, an empty map.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (params != null) {
            Log.i("params: ", params.toString());
        }
        // Null params fall back to Volley's default of null, so no body parameters are encoded.
        return params != null ? params : super.getParams();
    }

    /**
     * Declares no methods; setCallback only stores the object.
     */
    public interface Callback {


    }
}
