/*
 * Volley request whose result is the raw response bytes. The parent records the status and
 * headers, the bytes are returned with their cache headers, and delivery hands them to the
 * listener.
 */
package com.ellenor.easygame.coreapi.c;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class ByteRequest extends BaseRequest<byte[]> {
    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    /**
     * Every field starts out null and the method is GET.
     */
    protected ByteRequest() {
        super(Method.GET,null, null, null, null, null, null);
    }
}
