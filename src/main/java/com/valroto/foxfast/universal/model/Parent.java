/*
 * Serializable description of a title: ids, names, two description lines, release data, image
 * locations and a link to another instance of the same class, so titles can form a chain upward.
 * Accessors read and write the fields directly, except that the title name and first description
 * never return null.
 */
package com.valroto.foxfast.universal.model;

import java.io.Serializable;

public class Parent implements Serializable {

    private Integer TitleId;
    private Integer SequenceId;
    private Integer ProductTypeId;
    private String TitleName;
    private String UnsortedTitleName;
    private String TitleDescription1;
    private String TitleDescription2;
    /**
     * Typed as Object rather than String, so callers must check or cast the value they get back.
     */
    private Object BackgroundUrl;
    private String WprId;
    private Integer ProductId;
    /**
     * The release date is kept as an unparsed string; ReleaseYear is stored separately and is not
     * derived from it.
     */
    private String ReleaseDate;
    private String ThumbnailUrl;
    /**
     * Points to another instance of this class, so a chain of parents ends at the first one whose
     * Parent is null.
     */
    private com.valroto.foxfast.universal.model.Parent Parent;
    private Integer ReleaseYear;

    public com.valroto.foxfast.universal.model.Parent getParent() {
        return Parent;
    }

    public void setParent(com.valroto.foxfast.universal.model.Parent Parent) {
        this.Parent = Parent;
    }

    public Integer getSequenceId() {
        return SequenceId;
    }

    public void setSequenceId(Integer SequenceId) {
        this.SequenceId = SequenceId;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String ReleaseDate) {
        this.ReleaseDate = ReleaseDate;
    }

    public String getTitleDescription1() {
        // Falls back to an empty string when unset, unlike getTitleDescription2, which can return
        // null.
        return TitleDescription1 != null ? TitleDescription1 : "";
    }

    public void setTitleDescription1(String TitleDescription1) {
        this.TitleDescription1 = TitleDescription1;
    }

    public String getTitleDescription2() {
        return TitleDescription2;
    }

    public void setTitleDescription2(String TitleDescription2) {
        this.TitleDescription2 = TitleDescription2;
    }

    public Integer getTitleId() {
        return TitleId;
    }

    public void setTitleId(Integer TitleId) {
        this.TitleId = TitleId;
    }

    public Integer getProductTypeId() {
        return ProductTypeId;
    }

    public void setProductTypeId(Integer ProductTypeId) {
        this.ProductTypeId = ProductTypeId;
    }

    public String getTitleName() {
        // Returns an empty string instead of null, while getUnsortedTitleName keeps the raw,
        // possibly null value.
        return TitleName != null ? TitleName : "";
    }

    public void setTitleName(String TitleName) {
        this.TitleName = TitleName;
    }

    public String getUnsortedTitleName() {
        return UnsortedTitleName;
    }

    public void setUnsortedTitleName(String UnsortedTitleName) {
        this.UnsortedTitleName = UnsortedTitleName;
    }

    public Integer getReleaseYear() {
        return ReleaseYear;
    }

    public void setReleaseYear(Integer ReleaseYear) {
        this.ReleaseYear = ReleaseYear;
    }

    public String getWprId() {
        return WprId;
    }

    public void setWprId(String WprId) {
        this.WprId = WprId;
    }

    public Integer getProductId() {
        return ProductId;
    }

    public void setProductId(Integer ProductId) {
        this.ProductId = ProductId;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String ThumbnailUrl) {
        this.ThumbnailUrl = ThumbnailUrl;
    }

    public Object getBackgroundUrl() {
        return BackgroundUrl;
    }

    public void setBackgroundUrl(Object BackgroundUrl) {
        this.BackgroundUrl = BackgroundUrl;
    }

}
