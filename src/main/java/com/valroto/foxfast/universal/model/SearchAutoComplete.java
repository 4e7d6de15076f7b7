/*
 * Holds one string, Key, readable only through getKey.
 */
package com.valroto.foxfast.universal.model;

public class SearchAutoComplete {

    private String Key;

    public String getKey() {
        return Key;
    }

}
