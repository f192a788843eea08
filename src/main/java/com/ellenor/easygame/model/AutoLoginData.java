package com.ellenor.easygame.model;

/**
 * The auto-mode choices saved under "Auto". Times are in milliseconds.
 */
public class AutoLoginData {
    /**
     * 1 for one app, 2 for several.
     */
    public int cateAuto;
    /**
     * How long the app runs before it relaunches itself.
     */
    public int timeAuto;
    /**
     * How long before the next screen change, and how long an opened screen stays.
     */
    public int timeChange;
}
