package com.ellenor.easygame.model;

/**
 * The id is fixed at construction and has no setter.
 */
public class IdHolder {
    private int id;

    public IdHolder(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
