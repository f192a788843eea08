/*
 * Gson model that maps the JSON key error_message onto errorMessage.
 */
package com.ellenor.easygame.coreapi.d;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error_message")
    public String errorMessage;

}
