package com.ellenor.easygame.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reads the same "error", "user_point_primary" and "user_total_ads_viewed" keys as UserProfile,
 * under shorter field names.
 */
public class PointsResponse {

    @SerializedName("error")
    private String error;

    @SerializedName("user_point_primary")
    private int points;

    @SerializedName("user_total_ads_viewed")
    private int adsViewed;

    public String getError() {
        return error;
    }

    public int getPoints() {
        return points;
    }

    public int getAdsViewed() {
        return adsViewed;
    }
}
