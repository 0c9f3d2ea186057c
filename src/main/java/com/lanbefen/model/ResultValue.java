package com.lanbefen.model;

/**
 * A plain class with no Gson annotations, so it binds only by field name.
 */
public class ResultValue {

    // Always throws a NullPointerException.
    public String getText() {
        throw null;
    }

}
