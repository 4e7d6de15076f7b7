/*
 * Plain data holder for a saved search: an id, a name, a payload string, a creation date kept as
 * an unparsed string, a curated flag and a Filters object. All fields are boxed types or
 * references, so each reads as null until set.
 */
package com.valroto.foxfast.universal.model;

public class SavedSearch {
    private Integer Id;
    private String Name;
    private String Payload;
    private String CreatedDate;
    private Boolean IsCurated;
    private Filters Filters;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPayload() {
        return Payload;
    }

    public void setPayload(String payload) {
        Payload = payload;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public Filters getFilters() {
        return Filters;
    }

    public void setFilters(Filters filters) {
        Filters = filters;
    }

    /**
     * Returns the IsCurated field, which may be null when it was never set.
     */
    public Boolean getCurated() {
        return IsCurated;
    }

    public void setCurated(Boolean curated) {
        IsCurated = curated;
    }
}
