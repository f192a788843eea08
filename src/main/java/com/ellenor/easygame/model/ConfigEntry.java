package com.ellenor.easygame.model;

import com.google.gson.annotations.SerializedName;

/**
 * Mixes Gson-mapped private fields with plain public ones. The public fields are normally set by
 * the constructors and also match JSON keys named "name", "value", "label" and "enabled".
 */
public class ConfigEntry {

    @SerializedName("error")
    private String error;

    @SerializedName("user_point_primary")
    private int points;

    @SerializedName("user_total_ads_viewed")
    private int adsViewed;

    public String name;
    /**
     * Has no getter, so it is read through the public field.
     */
    public int value;
    public String label;
    /**
     * The three-argument constructor leaves this false.
     */
    public boolean enabled = false;

    public ConfigEntry(String name, int value, String label) {
        this.name = name;
        this.value = value;
        this.label = label;
    }

    public ConfigEntry(String name, int value, String label, boolean enabled) {
        this.name = name;
        this.value = value;
        this.label = label;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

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
