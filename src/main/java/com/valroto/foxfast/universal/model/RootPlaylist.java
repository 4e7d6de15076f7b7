/*
 * Wrapper whose Items field holds a list of Playlist objects; it stays null until setItems assigns
 * one.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class RootPlaylist {

    private List<Playlist> Items = null;

    public List<Playlist> getItems() {
        return Items;
    }

    public void setItems(List<Playlist> items) {
        this.Items = items;
    }


}
