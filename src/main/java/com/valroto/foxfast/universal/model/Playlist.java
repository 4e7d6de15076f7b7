/*
 * Describes a playlist title: ids, names, descriptions, release data, a parent link, counts and
 * flags, plus three lists of entries (Title playlist items, and Asset extras and screeners). Most
 * accessors pass fields through unchanged; getReleaseYear substitutes 0 for a missing year,
 * getWprId builds a display label from the product id and the stored WprId, and isSeason compares
 * the product type with ProductType.season.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;
import java.util.Locale;

public class Playlist {

    private Integer TitleId;
    private Integer SequenceId;
    private Integer ProductTypeId;
    private String TitleName;
    private String UnsortedTitleName;
    /**
     * TotalCount and ItemCount are separate values set from outside; neither is computed from the
     * length of PlaylistItems.
     */
    private Integer TotalCount;
    /**
     * The three lists start as null rather than empty, so callers must check for null before
     * iterating until the setters have run.
     */
    private List<Title> PlaylistItems = null;
    private List<Asset> Extras = null;
    private List<Asset> Screeners = null;
    private Integer ScreenersStatus;
    private Integer SeasonPass;
    private Integer ItemCount;
    private Boolean IsNew;
    private Boolean IsInPlaylist;
    /**
     * Link to an enclosing title as a Parent, which may itself point to further parents.
     */
    private Parent Parent;
    private Integer ReleaseYear;
    private Integer ProductId;
    private String WprId;
    private String TitleDescription1;
    private String TitleDescription2;
    private String ReleaseDate;
    private String ThumbnailUrl;

    public List<Title> getPlaylistItems() {
        return PlaylistItems;
    }

    public void setPlaylistItems(List<Title> playlistItems) {
        this.PlaylistItems = playlistItems;
    }

    public List<Asset> getExtras() {
        return Extras;
    }

    public void setExtras(List<Asset> extras) {
        this.Extras = extras;
    }

    public List<Asset> getScreeners() {
        return Screeners;
    }

    public void setScreeners(List<Asset> screeners) {
        this.Screeners = screeners;
    }

    public Integer getScreenersStatus() {
        return ScreenersStatus;
    }

    public void setScreenersStatus(Integer screenersStatus) {
        ScreenersStatus = screenersStatus;
    }

    public Integer getSeasonPass() {
        return SeasonPass;
    }

    public void setSeasonPass(Integer seasonPass) {
        SeasonPass = seasonPass;
    }

    public Boolean getNew() {
        return IsNew;
    }

    public void setNew(Boolean aNew) {
        IsNew = aNew;
    }

    public Boolean getInPlaylist() {
        return IsInPlaylist;
    }

    public void setInPlaylist(Boolean inPlaylist) {
        IsInPlaylist = inPlaylist;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public Integer getItemCount() {
        return ItemCount;
    }

    public void setItemCount(Integer itemCount) {
        ItemCount = itemCount;
    }

    public Parent getParent() {
        return Parent;
    }

    public void setParent(Parent parent) {
        Parent = parent;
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
        return TitleDescription1;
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
        return TitleName;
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
        // Unboxes to 0 when no year is set, so callers never see null here but cannot tell a
        // missing year from year 0.
        return ReleaseYear != null ? ReleaseYear : 0;
    }

    public void setReleaseYear(Integer ReleaseYear) {
        this.ReleaseYear = ReleaseYear;
    }

    public String getWprId() {
        // Builds a label from both ids: ProductId 42 with WprId ABC gives 42 | (ABC), ProductId 42
        // alone gives 42, and with no ProductId the raw WprId is returned, which may be null. The
        // setter stores the raw value, so reading after setting does not give back the same string
        // when a ProductId exists.
        if (getProductId() != null && WprId != null)
            return String.format(Locale.US, "%s | (%s)", ProductId.toString(), WprId);
        else if (getProductId() != null)
            return String.format(Locale.US, "%s", ProductId.toString());
        else
            return WprId;
    }

    public void setWprId(String WprId) {
        this.WprId = WprId;
    }

    public Integer getProductId() {
        return ProductId;
    }

    public void setProductId(Integer productId) {
        ProductId = productId;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public boolean isSeason() {
        // Compares the stored product type id with the id of ProductType.season, so a playlist
        // counts as a season purely by its product type.
        return ProductTypeId == ProductType.season.getId();
    }
}
