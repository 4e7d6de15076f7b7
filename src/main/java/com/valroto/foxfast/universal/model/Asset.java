/*
 * Holds one asset record and derives display facts from it: a watched fraction from elapsed
 * seconds over runtime, four yes/no properties from bits of Flags, and whether the asset counts as
 * a trailer from its type id.
 */
package com.valroto.foxfast.universal.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This model is used for all types of asset.
 */
public class Asset implements Serializable {

    private Integer AssetId;
    private String AssetName;
    private String AssetDescription;
    private Integer AssetTypeId;
    private String ThumbnailUrl;
    private Integer ElapsedSeconds;
    private String LastPlayDate;
    private String CreateDate;
    private Integer RuntimeTotal;
    private Integer SortOrder;
    private MediaKeys MediaKeys;
    private Integer Flags;
    private Boolean IsWatchedCompletely;

    public List<String> getAuthenticationTypes() {
        return authenticationTypes;
    }

    /**
     * Starts as a mutable one-element list holding "none"; there is no setter, but the getter
     * hands out this same list, so callers can change it in place.
     */
    private List<String> authenticationTypes = new ArrayList<>(Arrays.asList("none"));

    public Integer getAssetId() {
        return AssetId;
    }

    public void setAssetId(Integer AssetId) {
        this.AssetId = AssetId;
    }

    public String getAssetName() {
        return AssetName;
    }

    public void setAssetName(String AssetName) {
        this.AssetName = AssetName;
    }

    public String getAssetDescription() {
        return AssetDescription;
    }

    public void setAssetDescription(String AssetDescription) {
        this.AssetDescription = AssetDescription;
    }

    public Integer getAssetTypeId() {
        return AssetTypeId;
    }

    public void setAssetTypeId(Integer AssetTypeId) {
        this.AssetTypeId = AssetTypeId;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String ThumbnailUrl) {
        this.ThumbnailUrl = ThumbnailUrl;
    }

    public Integer getElapsedSeconds() {
        return ElapsedSeconds;
    }

    public void setElapsedSeconds(Integer ElapsedSeconds) {
        this.ElapsedSeconds = ElapsedSeconds;
    }

    public String getLastPlayDate() {
        return LastPlayDate;
    }

    public void setLastPlayDate(String LastPlayDate) {
        this.LastPlayDate = LastPlayDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    /**
     * Returns 0 for a null runtime so callers can unbox the result without a null check; the field
     * itself can still be null.
     */
    public Integer getRuntimeTotal() {
        return RuntimeTotal == null ? 0 : RuntimeTotal;
    }

    public void setRuntimeTotal(Integer RuntimeTotal) {
        this.RuntimeTotal = RuntimeTotal;
    }

    public Integer getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(Integer SortOrder) {
        this.SortOrder = SortOrder;
    }

    public MediaKeys getMediaKeys() {
        return MediaKeys;
    }

    public void setMediaKeys(MediaKeys MediaKeys) {
        this.MediaKeys = MediaKeys;
    }

    public Integer getFlags() {
        return Flags;
    }

    public void setFlags(Integer Flags) {
        this.Flags = Flags;
    }

    public Boolean getWatchedCompletely() {
        return IsWatchedCompletely;
    }

    public void setWatchedCompletely(Boolean WatchedCompletely) {
        IsWatchedCompletely = WatchedCompletely;
    }

    /**
     * Unlike the other fields, these default to empty strings, not null; only ucid has a getter.
     */
    private String ucid = "";
    private String waterMarkedURL = "";

    public String getUcid() {
        return ucid;
    }

    /**
     * Gives a fraction, not a percentage: 600 elapsed of 2400 total returns 0.25. Any null or zero
     * operand returns 0 before dividing, and the float cast keeps 600/2400 from truncating to 0.
     */
    public float getWatchedPercent() {
        return (RuntimeTotal != null && ElapsedSeconds != null && RuntimeTotal != 0 && ElapsedSeconds != 0) ? ElapsedSeconds / (float) RuntimeTotal : 0f;
    }

    /**
     * Flags is a bit set: 8 marks new, 1 online cut, 32 quick delivery and 16 downloadable, so
     * Flags 40 (32+8) makes isNew and isQuickDelivery true. A null Flags throws
     * NullPointerException on unboxing.
     */
    public boolean isNew() {
        return (Flags & 8) != 0;
    }

    public boolean isOnlineCut() {
        return (Flags & 1) != 0;

    }

    public boolean isQuickDelivery() {
        return (Flags & 32) != 0;
    }

    public boolean isDownloadable() {
        return (Flags & 16) != 0;
    }

    /**
     * True for type ids 2 and 3 (bq_VAM, screenersVAM) or any id from 46 to 54 inclusive.
     * Comparing with == unboxes AssetTypeId, so a null id throws NullPointerException instead of
     * returning false.
     */
    public boolean isTrailer() {
        return AssetTypeId == AssetType.bq_VAM.getAssetType()
                || AssetTypeId == AssetType.screenersVAM.getAssetType()
                || (AssetTypeId >= 46
                && AssetTypeId <= 54);
    }

}
