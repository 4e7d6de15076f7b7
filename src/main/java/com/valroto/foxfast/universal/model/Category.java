/*
 * Read-only data for one category: its id, name, optional total count and the Title items listed
 * under it.
 */
package com.valroto.foxfast.universal.model;

import java.util.ArrayList;
import java.util.List;

public class Category {

    private int CategoryId;
    private String Name;
    /**
     * Integer rather than int, so a missing total stays null; check it before unboxing.
     */
    private Integer TotalCount;
    /**
     * Starts empty, so a new Category returns a list, not null.
     */
    private List<Title> Screeners = new ArrayList<>();

    public int getCategoryId() {
        return CategoryId;
    }

    public String getName() {
        return Name;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public List<Title> getScreeners() {
        return Screeners;
    }

}
