/*
 * Immutable bundle of search input, set once in the constructor: a keyword, the chosen facets,
 * integer field ids and two flags.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class SearchKeyword {

    private final String keyword;
    private final List<FacetModel> facets;
    private final List<Integer> fields;
    private final boolean includeNoReleaseYear;
    private final boolean facetSelected;

    public SearchKeyword(String keyword, List<FacetModel> facets, List<Integer> fields, boolean includeNoReleaseYear, boolean facetSelected) {
        this.keyword = keyword;
        // The lists are kept as passed, not copied, so later changes the caller makes to them show
        // through getFacets and getFields.
        this.facets = facets;
        this.fields = fields;
        this.includeNoReleaseYear = includeNoReleaseYear;
        this.facetSelected = facetSelected;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<FacetModel> getFacets() {
        return facets;
    }

    public List<Integer> getFields() {
        return fields;
    }

    public boolean isIncludeNoReleaseYear() {
        return includeNoReleaseYear;
    }

    public boolean isFacetSelected() {
        return facetSelected;
    }

}
