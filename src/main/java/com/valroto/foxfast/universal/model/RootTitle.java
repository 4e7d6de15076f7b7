/*
 * Wrapper around a list of Title items, with a helper that returns only the titles that have at
 * least one screener.
 */
package com.valroto.foxfast.universal.model;

import java.util.ArrayList;
import java.util.List;

public class RootTitle {

    private List<Title> Items = null;


    public List<Title> getItems() {
        return Items;
    }

    public void setItems(List<Title> items) {
        this.Items = items;
    }

    /**
     * Builds a new ordered list of the titles with a non-empty screener list. Items must be
     * non-null; for example, screener counts 1, 0 and 3 keep the first and third titles.
     */
    public List<Title> getAvailableEpisodes() {
        List<Title> titles = new ArrayList<>();
        for (Title title : Items) {
            if (title.getScreeners().size() > 0) {
                titles.add(title);
            }
        }
        return titles;
    }
}
