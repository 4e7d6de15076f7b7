/*
 * Wrapper whose Items field holds a list of AssetPlayPosition entries; it stays null until
 * setItems assigns one.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class RootPlayPositions {

    private List<AssetPlayPosition> Items = null;

    public List<AssetPlayPosition> getItems() {
        return Items;
    }

    public void setItems(List<AssetPlayPosition> items) {
        this.Items = items;
    }

}
