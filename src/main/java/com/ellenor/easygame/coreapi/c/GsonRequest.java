/*
 * Volley request that decodes the response body as JSON into the given class, using one Gson
 * instance shared by all requests. Charset or JSON syntax failures become ParseError results for
 * the error listener.
 */
package com.ellenor.easygame.coreapi.c;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ellenor.easygame.coreapi.e.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.Map;

public class GsonRequest<T> extends BaseRequest<T> {

    protected static Gson gson;

    static {
        gson = createGson();

    }

    /**
     * Fields marked final, transient or static are neither read nor written, and null fields are
     * written as JSON null.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .excludeFieldsWithModifiers(
                        Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls().create();
    }

    public GsonRequest(int method, String url, Class<T> clazz,
                       Map<String, String> headers, Map<String, String> params,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener, clazz, listener, headers, params);


    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        Response result;
        try {
            // Decoded with the same charset the parent used for responseBody. For example,
            // {"error_message":"x"} parsed as ErrorResponse gives errorMessage "x".
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Logger.logInfo("json :" + json);
            result = Response.success(gson.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            result = Response.error(new ParseError(je));
        }
        return result;
    }


}
