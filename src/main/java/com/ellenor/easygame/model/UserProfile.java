package com.ellenor.easygame.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {

    public static class TreeNode {
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class AppSetting {
        @SerializedName("id")
        private int id;
        @SerializedName("setting_key")
        private String key;
        @SerializedName("setting_string_values")
        private String stringValues;
        @SerializedName("setting_int_values")
        private int intValues;

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getStringValues() {
            return stringValues;
        }

        public int getIntValues() {
            return intValues;
        }
    }

    /**
     * Gson leaves a field absent from the JSON at its default: null for strings and lists, 0 for
     * ints.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_point_primary")
    private int userPointPrimary;

    @SerializedName("user_ref_id")
    private String refId;

    @SerializedName("user_ref_count")
    private int refCount;

    @SerializedName("user_total_ads_viewed")
    private int totalAdsViewed;

    @SerializedName("user_total_time_daily_checkin")
    private int totalTimeDailyCheckin;

    @SerializedName("user_lasttime_daily_checkin")
    private String lasttimeDailyCheckin;

    /**
     * Null, not empty, when the response omits the key, so callers must check before iterating.
     */
    @SerializedName("list_trees")
    private List<TreeNode> trees;

    @SerializedName("app_settings")
    private List<AppSetting> settings;

    public String getError() {
        return error;
    }

    /**
     * This is the only setter; every other field keeps its parsed value.
     */
    public void setTotalAdsViewed(int totalAdsViewed) {
        this.totalAdsViewed = totalAdsViewed;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserPointPrimary() {
        return userPointPrimary;
    }

    public String getRefId() {
        return refId;
    }

    public int getRefCount() {
        return refCount;
    }

    public int getTotalAdsViewed() {
        return totalAdsViewed;
    }

    public String getLasttimeDailyCheckin() {
        return lasttimeDailyCheckin;
    }

    public int getTotalTimeDailyCheckin() {
        return totalTimeDailyCheckin;
    }

    public List<TreeNode> getTrees() {
        return trees;
    }

    public List<AppSetting> getSettings() {
        return settings;
    }

}
