package com.ellenor.easygame.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reads the same "error" and "user_point_primary" keys as PointsResponse, without the ad count.
 */
public class PointsError {

    @SerializedName("error")
    private String error;

    @SerializedName("user_point_primary")
    private int points;

    public String getError() {
        return error;
    }

    public int getPoints() {
        return points;
    }
}
