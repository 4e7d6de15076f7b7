/*
 * Wrapper whose Items field holds a list of Category objects; it stays null until setItems assigns
 * one.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class RootCategories {

    private List<Category> Items = null;

    public List<Category> getItems() {
        return Items;
    }

    public void setItems(List<Category> items) {
        this.Items = items;
    }


}
