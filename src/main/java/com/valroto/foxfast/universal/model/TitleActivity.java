/*
 * Names the three title activities, each with a fixed integer id from 0 to 2.
 */
package com.valroto.foxfast.universal.model;

public enum TitleActivity {
    titleDetails(0),
    download(1),
    play(2);

    private final int id;

    TitleActivity(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
