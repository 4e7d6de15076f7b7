/*
 * Carries playback data for one item: an id, playback, license, certificate and thumbnail-scrubber
 * URLs, an optional overlay, analytics data and a download expiry date. Analytics and
 * DownloadExpiration are public fields as well as having accessors, while the rest are private;
 * the empty constructor leaves every field at its default.
 */
package com.valroto.foxfast.universal.model;

import java.util.Date;

public class PlaybackUrl {

    public Analytics Analytics;
    public Date DownloadExpiration;
    /**
     * A primitive int, so getId returns 0 when never set, while the object-typed values return
     * null.
     */
    private int Id;
    private String PlaybackUrl, LicenseUrl;
    private String CertificateUrl = null;
    private String ThumbnailScrubberUrl;
    private Overlay Overlay;

    public PlaybackUrl() {

    }

    public Analytics getAnalytics() {
        return Analytics;
    }

    public void setAnalytics(Analytics analytics) {
        Analytics = analytics;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }


    public String getPlaybackUrl() {
        return PlaybackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        PlaybackUrl = playbackUrl;
    }

    public String getLicenseUrl() {
        return LicenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        LicenseUrl = licenseUrl;
    }

    public String getCertificateUrl() {
        return CertificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        CertificateUrl = certificateUrl;
    }


    public String getThumbnailScrubberUrl() {
        return ThumbnailScrubberUrl;
    }

    public void setThumbnailScrubberUrl(String thumbnailScrubberUrl) {
        ThumbnailScrubberUrl = thumbnailScrubberUrl;
    }

    public Overlay getOverlay() {
        return Overlay;
    }

    public void setOverlay(Overlay overlay) {
        this.Overlay = overlay;
    }

    public Date getDownloadExpiration() {
        return DownloadExpiration;
    }

    public void setDownloadExpiration(Date downloadExpiration) {
        DownloadExpiration = downloadExpiration;
    }
}
