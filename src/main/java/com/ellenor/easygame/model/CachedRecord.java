package com.ellenor.easygame.model;

import io.realm.RealmObject;

/**
 * Realm-stored record. The id and setting key have setters but no getters, while count and
 * description have both.
 */
public class CachedRecord extends RealmObject {

    private int id;

    private String setting_key;
    private String description;

    private int count;


    public String getDescription() {
        return description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSettingKey(String settingKey) {
        this.setting_key = settingKey;
    }

    public int getCount() {
        return count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
