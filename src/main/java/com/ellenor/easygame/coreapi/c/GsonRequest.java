package com.ellenor.easygame.coreapi.c;

import com.a.a.a.e;
import com.a.a.j;
import com.a.a.l;
import com.a.a.p;
import com.google.a.f;
import com.google.a.g;
import com.google.a.t;
import com.ellenor.easygame.coreapi.e.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends BaseRequest<T> {

    /**
     * One parser is shared by all requests and built once in the static initializer.
     */
    protected static f gson;

    static {
        gson = createGson();

    }

    public static f createGson() {
        return new g()
                .a(
                        16, 128, 8)
                .a().b();
    }

    public GsonRequest(int method, String url, Class<T> clazz,
                       Map<String, String> headers, Map<String, String> params,
                       p.b_2<T> listener, p.a_2 errorListener) {
        super(method, url, errorListener, clazz, listener, headers, params);


    }

    @Override
    protected void b(T response) {
        listener.a(response);
    }


    @Override
    protected p<T> a(j response) {
        super.a(response);
        p result;
        try {
            // The body is decoded again here, independently of the decoding done by the
            // superclass.
            String json = new String(response.b, e.a(response.c));
            Logger.logInfo("json :" + json);
            result = p.a(gson.a(json, responseClass), e.a(response));
        } catch (UnsupportedEncodingException e) {
            // Charset and JSON failures become a failed result instead of propagating as
            // exceptions.
            result = p.a(new l(e));
        } catch (t je) {
            result = p.a(new l(je));
        }
        return result;
    }


}
