package com.ellenor.easygame.coreapi.a;

import com.a.a.u;

/**
 * Receives either the parsed result or the failure together with its body text.
 */
public interface ResponseListener<T> {

    void onError(u error, String errorBodyString);

    void onResponse(T data);
}
