package com.ellenor.easygame.coreapi.c;

import com.a.a.a.e;
import com.a.a.j;
import com.a.a.p;

/**
 * Delivers the raw body bytes without decoding them as text.
 */
public class ByteRequest extends BaseRequest<byte[]> {
    @Override
    protected p<byte[]> a(j response) {
        // Called only for its recording side effect; the bytes are returned as received.
        super.a(response);
        return p.a(response.b, e.a(response));
    }

    @Override
    protected void b(byte[] response) {
        listener.a(response);
    }

    /**
     * Every field starts out null and the method is 0.
     */
    protected ByteRequest() {
        super(0,null, null, null, null, null, null);
    }
}
