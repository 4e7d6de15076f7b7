/*
 * Pairs a nullable asset id with its elapsed seconds, both Integers passed through plain accessors
 * with no range checks.
 */
package com.valroto.foxfast.universal.model;

public class AssetPlayPosition {
    private Integer AssetId;
    private Integer ElapsedSeconds;

    public Integer getAssetId() {
        return AssetId;
    }

    public void setAssetId(Integer assetId) {
        this.AssetId = assetId;
    }

    public Integer getElapsedSeconds() {
        return ElapsedSeconds;
    }

    public void setElapsedSeconds(Integer elapsedSeconds) {
        this.ElapsedSeconds = elapsedSeconds;
    }
}
