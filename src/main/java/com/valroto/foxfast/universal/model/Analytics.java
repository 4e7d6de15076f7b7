/*
 * Collects eighteen values (identifiers, title details and reporting settings) behind paired
 * getters and setters. All but one are Strings and Runtime is an Integer, so each reads null until
 * its setter runs. Serializable lets a filled instance go through Java object streams, and every
 * field type is itself serializable.
 */
package com.valroto.foxfast.universal.model;

import java.io.Serializable;

public class Analytics implements Serializable {
    /**
     * The identifier fields from SessionId to UserLocation are plain strings; no format, length or
     * emptiness is checked, so any value, including null, is stored as given.
     */
    private String SessionId;
    private String PageViewId;
    private String PersistentId;
    private String PlaybackId;
    private String VppId;
    private String WlShortId;
    private String CpmId;
    private String UserId;
    private String UserLocation;
    /**
     * Release date, genres, rating and show type are kept as strings, so any date parsing or genre
     * splitting must happen outside this class.
     */
    private String TitleName;
    private String ReleaseDate;
    private String Genres;
    private String Rating;
    private String ShowType;
    /**
     * Runtime is the one numeric field, boxed as Integer so an unknown value can stay null; this
     * class fixes no unit for it.
     */
    private Integer Runtime;
    /**
     * The last three settings sit beside the per-title values and follow the same unchecked getter
     * and setter pattern.
     */
    private String MarketingCloudOrgId;
    private String ReportSuite;
    private String TrackingServer;

    public String getSessionId() {
        return SessionId;
    }

    /**
     * Each setter takes a lower-camel parameter and writes the capitalised field; default Java
     * serialization records those capitalised field names, so renaming a field changes the
     * serialized form.
     */
    public void setSessionId(String sessionId) {
        this.SessionId = sessionId;
    }

    public String getPageViewId() {
        return PageViewId;
    }

    public void setPageViewId(String pageViewId) {
        this.PageViewId = pageViewId;
    }

    public String getPersistentId() {
        return PersistentId;
    }

    public void setPersistentId(String persistentId) {
        this.PersistentId = persistentId;
    }

    public String getPlaybackId() {
        return PlaybackId;
    }

    public void setPlaybackId(String playbackId) {
        this.PlaybackId = playbackId;
    }

    public String getVppId() {
        return VppId;
    }

    public void setVppId(String vppId) {
        this.VppId = vppId;
    }

    public String getWlShortId() {
        return WlShortId;
    }

    public void setWlShortId(String wlShortId) {
        this.WlShortId = wlShortId;
    }

    public String getCpmId() {
        return CpmId;
    }

    public void setCpmId(String cpmId) {
        this.CpmId = cpmId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserLocation() {
        return UserLocation;
    }

    public void setUserLocation(String userLocation) {
        this.UserLocation = userLocation;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        this.TitleName = titleName;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.ReleaseDate = releaseDate;
    }

    public String getGenres() {
        return Genres;
    }

    public void setGenres(String genres) {
        this.Genres = genres;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        this.Rating = rating;
    }

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String showType) {
        this.ShowType = showType;
    }

    public Integer getRuntime() {
        return Runtime;
    }

    public void setRuntime(Integer runtime) {
        this.Runtime = runtime;
    }

    public String getMarketingCloudOrgId() {
        return MarketingCloudOrgId;
    }

    public void setMarketingCloudOrgId(String marketingCloudOrgId) {
        this.MarketingCloudOrgId = marketingCloudOrgId;
    }

    public String getReportSuite() {
        return ReportSuite;
    }

    public void setReportSuite(String reportSuite) {
        this.ReportSuite = reportSuite;
    }

    public String getTrackingServer() {
        return TrackingServer;
    }

    public void setTrackingServer(String trackingServer) {
        this.TrackingServer = trackingServer;
    }

}
