package com.valroto.foxfast.universal.model;

/**
 * A row of the recent and saved searches list. Type 0 and 1 are headers, 2 recent, 3 saved, 4 global.
 */
public class SearchItem {

    private final String value;
    private final int type;

    public SearchItem(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

}
