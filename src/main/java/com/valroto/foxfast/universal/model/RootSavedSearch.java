/*
 * Wrapper whose Items field holds a list of SavedSearch entries; it stays null until setItems
 * assigns one.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class RootSavedSearch {

    private List<SavedSearch> Items = null;


    public List<SavedSearch> getItems() {
        return Items;
    }


    public void setItems(List<SavedSearch> items) {
        this.Items = items;
    }


}
