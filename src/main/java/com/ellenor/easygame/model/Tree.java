package com.ellenor.easygame.model;

/**
 * Has no fields or methods, so it carries no state.
 */
public class Tree {
}
