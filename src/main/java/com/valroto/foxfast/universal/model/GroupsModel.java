/*
 * Data for one named facet group: its name, display name and FacetModel options.
 */
package com.valroto.foxfast.universal.model;

import java.util.ArrayList;
import java.util.List;

public class GroupsModel {

    private String Name;
    private String FacetGroupDisplayName;
    /**
     * Starts empty, so a new group returns a list, not null.
     */
    private List<FacetModel> Facets = new ArrayList<>();

    public String getName() {
        return Name;
    }

    public String getFacetGroupDisplayName() {
        return FacetGroupDisplayName;
    }

    public List<FacetModel> getFacets() {
        return Facets;
    }

}
