package com.ellenor.easygame.coreapi.d;

import com.google.a.a.c;

/**
 * Body of an error reply from the service.
 */
public class ErrorResponse {

    /**
     * Filled from the "error_message" key and left null when that key is absent.
     */
    @c(a = "error_message")
    public String errorMessage;

}
