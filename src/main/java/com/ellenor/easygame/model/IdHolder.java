package com.ellenor.easygame.model;

/**
 * A points balance posted on the event bus. It is fixed at construction and has no setter.
 */
public class IdHolder {
    private int points;

    public IdHolder(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
