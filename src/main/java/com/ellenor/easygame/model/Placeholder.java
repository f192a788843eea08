package com.ellenor.easygame.model;

/**
 * An empty class whose instances hold no data.
 */
public class Placeholder {

}
