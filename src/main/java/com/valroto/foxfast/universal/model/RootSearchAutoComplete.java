/*
 * Wrapper whose Items field holds a list of SearchAutoComplete entries; it stays null until
 * setItems assigns one.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class RootSearchAutoComplete {

    private List<SearchAutoComplete> Items = null;

    public List<SearchAutoComplete> getItems() {
        return Items;
    }

    public void setItems(List<SearchAutoComplete> items) {
        this.Items = items;
    }
}
