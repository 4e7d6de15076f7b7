/*
 * Carries a keyword, a list of integer field codes and a list of FacetModel facets, each with a
 * plain getter and setter, plus a derived release-year flag.
 */
package com.valroto.foxfast.universal.model;

import java.util.ArrayList;

public class Filters {

    private final Boolean IncludeNoReleaseYear = null;
    private final Boolean includeNoReleaseYear = null;
    private final Boolean IncludeTitlesWithMissingReleaseYear = null;
    private String Keyword;
    private ArrayList<Integer> Fields;
    private ArrayList<FacetModel> Facets;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public ArrayList<Integer> getFields() {
        return Fields;
    }

    public void setFields(ArrayList<Integer> Fields) {
        this.Fields = Fields;
    }

    public ArrayList<FacetModel> getFacets() {
        return Facets;
    }

    public void setFacets(ArrayList<FacetModel> Facets) {
        this.Facets = Facets;
    }

    /**
     * Returns the first non-null of the three release-year flags in declared order, and true when
     * all three are null; for example, with only the third set to false the result is false.
     */
    public boolean getIncludeNoReleaseYear() {
        if (IncludeNoReleaseYear != null)
            return IncludeNoReleaseYear;
        else if (includeNoReleaseYear != null)
            return includeNoReleaseYear;
        else
            return IncludeTitlesWithMissingReleaseYear != null ? IncludeTitlesWithMissingReleaseYear : true;
    }
}
