package com.ellenor.easygame.model;

import com.google.gson.annotations.SerializedName;

/**
 * Both getters return null when the JSON lacks the key.
 */
public class UserIdentity {

    @SerializedName("user_google_gamecenter_id")
    private String gamecenterId;

    @SerializedName("user_name")
    private String userName;

    public String getGamecenterId() {
        return gamecenterId;
    }

    public String getUserName() {
        return userName;
    }
}
