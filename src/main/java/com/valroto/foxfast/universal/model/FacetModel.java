/*
 * Data for one facet option, with a mutable selected flag and a comparator that orders facets by
 * value.
 */
package com.valroto.foxfast.universal.model;

import java.util.Comparator;

public class FacetModel {

    private String Value;
    private String DisplayName;
    private Integer Count;
    private String CategoryType;
    private boolean Selected;

    public static Comparator<FacetModel> getFacetsComparator() {
        // Uses case-sensitive String.compareTo on Value, so "B" sorts before "a". A null Value on
        // either side throws NullPointerException.
        return (a, b) -> a.getValue().compareTo(b.getValue());
    }

    public String getValue() {
        return Value;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public Integer getCount() {
        return Count;
    }

    public String getCategoryType() {
        return CategoryType;
    }

    public boolean isSelected() {
        return Selected;
    }

    /**
     * This is the only setter, so a selection change shows through every reference to the same
     * instance.
     */
    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

}
