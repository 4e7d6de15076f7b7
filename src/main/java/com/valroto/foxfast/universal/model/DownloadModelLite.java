/*
 * Holds a flat snapshot of one downloaded asset and its title, and turns those fields into display
 * labels and a resume position. The four-argument constructor copies values out of a Title and an
 * Asset once. It takes the title id from the parent for episodes, and the parent's text whenever a
 * parent exists; after that, fields change only through setters. The productTypeId checks pick
 * which text each label method builds. compareTo orders downloads by priority, while
 * getDownloadsFragmentComparator gives a separate ordering by asset type, sequence and sort order.
 */
package com.valroto.foxfast.universal.model;

import com.valroto.foxfast.universal.utilities.Utility;

import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class DownloadModelLite implements Comparable<DownloadModelLite> {

    /**
     * Download progress flags start false and change only through their setters; neither
     * constructor touches them.
     */
    boolean isDownloadComplete = false, isDownloadStarted = false;
    /**
     * priority is the only key compareTo uses; it starts at 0, so downloads never given a priority
     * all tie with each other.
     */
    int priority = 0, assetId, elapsedSeconds;
    long downloadId;
    String titleName, parentTitleDescription1, wprId, unsortedTitleName;
    /**
     * The four-argument constructor leaves streamUrl and licenseUrl null for a later setter call,
     * while utd, vid and ucid come from the asset and its media keys.
     */
    private String streamUrl, licenseUrl, utd, vid, ucid;

    private int uid, titleId, assetTypeId, sequenceId, screenerSortOrder, screenerCount, runtimeTotal, flags, sortOrder,
            releaseYear, productTypeId, quality;
    private String titleThumbnailUrl, titleDescription1, parentThumbnailUrl, parentTitleName,
            parentTitleDescription2, assetName, assetThumbnailUrl;
    private boolean isTrailer, isOnlineCut, isUnique, primary = false, isMipTv;
    /**
     * Neither constructor sets the thumbnail image bytes, so they stay null until their setters
     * run; the getters return the stored array itself.
     */
    private byte[] assetThumbnailImage, parentThumbnailImage, titleThumbnailImage;
    private Date download_expiration;
    boolean isWatchedCompletely;

    /**
     * Leaves every field at its Java default except downloadId, which becomes -1, so an object
     * built this way is filled only through setters.
     */
    public DownloadModelLite() {
        downloadId = -1;
    }

    /**
     * title and asset must be non-null, as must asset.getMediaKeys() and title.getScreeners(). For
     * an episode, title.getParent() must also be non-null, because its title id is read without a
     * check.
     */
    public DownloadModelLite(long downloadId, Title title, Asset asset, int quality) {
        this.downloadId = downloadId;
        this.quality = quality;
        if (title.isEpisode()) {
            titleId = title.getParent().getTitleId();
        } else {
            titleId = title.getTitleId();
        }
        assetId = asset.getAssetId();
        assetTypeId = asset.getAssetTypeId();
        titleThumbnailUrl = title.getThumbnailUrl();
        titleDescription1 = title.getTitleDescription1();

        titleName = title.getTitleName();
        // A missing release year is stored as 0, and getSecondaryTitlePlayer would then print 0 as
        // the year.
        releaseYear = title.getReleaseYear() != null ? title.getReleaseYear() : 0;

        // Non-episode titles may still have a parent. When there is none, all four parent fields
        // are null, and String.format prints a null argument as the text "null".
        if (title.getParent() != null) {
            parentThumbnailUrl = title.getParent().getThumbnailUrl();
            parentTitleDescription1 = title.getParent().getTitleDescription1();
            parentTitleDescription2 = title.getParent().getTitleDescription2();
            parentTitleName = title.getParent().getTitleName();
        } else {
            parentThumbnailUrl = null;
            parentTitleDescription1 = null;
            parentTitleDescription2 = null;
            parentTitleName = null;
        }

        productTypeId = title.getProductTypeId();

        wprId = title.getWprId();
        // With no screeners the screener sort order defaults to 1; otherwise it is the sortOrder
        // of whichever screener comes first in the list as returned, not necessarily the lowest.
        screenerCount = title.getScreeners().size();
        if(screenerCount > 0)
            screenerSortOrder = title.getScreeners().get(0).getSortOrder();
        else
            screenerSortOrder = 1;

        assetName = asset.getAssetName();
        assetThumbnailUrl = asset.getThumbnailUrl();

        unsortedTitleName = title.getUnsortedTitleName();
        sequenceId = title.getSequenceId();
        elapsedSeconds = asset.getElapsedSeconds();
        runtimeTotal = asset.getRuntimeTotal();
        isTrailer = asset.isTrailer();
        flags = asset.getFlags();
        sortOrder = asset.getSortOrder();
        isOnlineCut = asset.isOnlineCut();
        streamUrl = null;
        licenseUrl = null;
        isMipTv = false;
        isWatchedCompletely = asset.getWatchedCompletely();

        utd = asset.getMediaKeys().getUtId();
        vid = asset.getMediaKeys().getVId();
        ucid = asset.getUcid();

        // A null unique flag from the media keys is stored as false.
        if (asset.getMediaKeys().getUnique() != null)
            isUnique = asset.getMediaKeys().getUnique();
        else
            isUnique = false;
    }

    /**
     * Items with the same assetTypeId sort by sequenceId, then by sortOrder. Items with different
     * assetTypeIds are ordered by ascending assetTypeId.
     */
    public static Comparator<DownloadModelLite> getDownloadsFragmentComparator() {
        // Returns a new comparator on each call. It never returns 0 for different asset types, and
        // returns 0 only when asset type, sequence id and sort order all match. Example: (type 1,
        // seq 2, sort 5) sorts before (type 1, seq 3, sort 1), and (type 1, seq 9) sorts before
        // (type 2, seq 0).
        return new Comparator<DownloadModelLite>() {
            @Override
            public int compare(DownloadModelLite lhs, DownloadModelLite rhs) {
                if (lhs.getAssetTypeId() == rhs.getAssetTypeId())
                    if (lhs.getSequenceId() < rhs.getSequenceId())
                        return -1;
                    else if (rhs.getSequenceId() < lhs.getSequenceId())
                        return 1;
                    else
                        return compareSortOrder(lhs, rhs);
                else return lhs.getAssetTypeId() < rhs.getAssetTypeId() ? -1 : 1;
            }
        };
    }

    /**
     * Ascending sortOrder with 0 on ties. It uses comparisons rather than subtraction, so large
     * values of opposite sign cannot overflow the result.
     */
    private static int compareSortOrder(DownloadModelLite lhs, DownloadModelLite rhs) {
        if (lhs.getSortOrder() < rhs.getSortOrder())
            return -1;
        else if (rhs.getSortOrder() < lhs.getSortOrder())
            return 1;

        else return 0;
    }

    public boolean isDownloadComplete() {
        return isDownloadComplete;
    }

    public void setDownloadComplete(boolean downloadComplete) {
        isDownloadComplete = downloadComplete;
    }

    public boolean isDownloadStarted() {
        return isDownloadStarted;
    }

    public void setDownloadStarted(boolean downloadStarted) {
        isDownloadStarted = downloadStarted;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(int assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getTitleThumbnailUrl() {
        return titleThumbnailUrl;
    }

    public void setTitleThumbnailUrl(String titleThumbnailUrl) {
        this.titleThumbnailUrl = titleThumbnailUrl;
    }

    public String getTitleDescription1() {
        return titleDescription1;
    }

    public void setTitleDescription1(String titleDescription1) {
        this.titleDescription1 = titleDescription1;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getParentThumbnailUrl() {
        return parentThumbnailUrl;
    }

    public void setParentThumbnailUrl(String parentThumbnailUrl) {
        this.parentThumbnailUrl = parentThumbnailUrl;
    }

    public String getParentTitleName() {
        return parentTitleName;
    }

    public void setParentTitleName(String parentTitleName) {
        this.parentTitleName = parentTitleName;
    }

    public String getParentTitleDescription1() {
        return parentTitleDescription1;
    }

    public void setParentTitleDescription1(String parentTitleDescription1) {
        this.parentTitleDescription1 = parentTitleDescription1;
    }

    public String getParentTitleDescription2() {
        return parentTitleDescription2;
    }

    public void setParentTitleDescription2(String parentTitleDescription2) {
        this.parentTitleDescription2 = parentTitleDescription2;
    }

    public int getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(int releaseYear) {
        this.releaseYear = releaseYear;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getWprId() {
        return wprId;
    }

    public void setWprId(String wprId) {
        this.wprId = wprId;
    }

    public int getScreenerCount() {
        return screenerCount;
    }

    public void setScreenerCount(int screenerCount) {
        this.screenerCount = screenerCount;
    }

    public int getScreenerSortOrder() {
        return screenerSortOrder;
    }

    public void setScreenerSortOrder(int screenerSortOrder) {
        this.screenerSortOrder = screenerSortOrder;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetThumbnailUrl() {
        return assetThumbnailUrl;
    }

    public void setAssetThumbnailUrl(String assetThumbnailUrl) {
        this.assetThumbnailUrl = assetThumbnailUrl;
    }

    public String getUnsortedTitleName() {
        return unsortedTitleName;
    }

    public void setUnsortedTitleName(String unsortedTitleName) {
        this.unsortedTitleName = unsortedTitleName;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public int getRuntimeTotal() {
        return runtimeTotal;
    }

    public void setRuntimeTotal(int runtimeTotal) {
        this.runtimeTotal = runtimeTotal;
    }

    public boolean isTrailer() {
        return isTrailer;
    }

    public void setTrailer(boolean trailer) {
        isTrailer = trailer;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isOnlineCut() {
        return isOnlineCut;
    }

    public void setIsOnlineCut(boolean isOnlineCut) {
        this.isOnlineCut = isOnlineCut;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    /**
     * position and duration are declared beside their accessors; neither constructor sets them, so
     * both start at 0.
     */
    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    private long position;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private long duration;

    public boolean isMipTv() {
        return isMipTv;
    }

    public void setMipTv(boolean mipTv) {
        isMipTv = mipTv;
    }

    public boolean isWatchedCompletely() {
        return isWatchedCompletely;
    }

    public void setWatchedCompletely(boolean watchedCompletely) {
        isWatchedCompletely = watchedCompletely;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public String getUtd() { return utd; }

    public void setUtd(String utd) { this.utd = utd; }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public boolean isUnique() {
        return isUnique;
    }

    public void setUnique(boolean unique) {
        isUnique = unique;
    }

    public byte[] getAssetThumbnailImage() {
        return assetThumbnailImage;
    }

    public void setAssetThumbnailImage(byte[] assetThumbnailImage) {
        this.assetThumbnailImage = assetThumbnailImage;
    }

    public byte[] getParentThumbnailImage() {
        return parentThumbnailImage;
    }

    public void setParentThumbnailImage(byte[] parentThumbnailImage) {
        this.parentThumbnailImage = parentThumbnailImage;
    }

    public byte[] getTitleThumbnailImage() {
        return titleThumbnailImage;
    }

    public void setTitleThumbnailImage(byte[] titleThumbnailImage) {
        this.titleThumbnailImage = titleThumbnailImage;
    }

    public Date getDownload_expiration() {
        return download_expiration;
    }

    public void setDownload_expiration(Date downloads_expiration) {
        this.download_expiration = downloads_expiration;
    }

    /**
     * Covers compilation episodes, episodes and pilots. isEpisodeish below adds seasons, and
     * isFeatureish is a separate set, so a product type outside all of them returns false from
     * each check.
     */
    public boolean isEpisode() {
        return productTypeId == ProductType.compilationEpisode.getId() || productTypeId == ProductType.episode.getId()
                || productTypeId == ProductType.pilot.getId();
    }

    public boolean isEpisodeish() {
        return productTypeId == ProductType.compilationEpisode.getId() || productTypeId == ProductType.episode.getId()
                || productTypeId == ProductType.season.getId() || productTypeId == ProductType.pilot.getId();
    }

    public boolean isSeason() {
        return productTypeId == ProductType.season.getId();
    }

    /**
     * Feature-like types take the title's own text in the player labels below; every other type,
     * including episodes and seasons, takes the parent's text.
     */
    public boolean isFeatureish() {
        return productTypeId == ProductType.feature.getId() || productTypeId == ProductType.directToVideo.getId()
                || productTypeId == ProductType.omt.getId() || productTypeId == ProductType.miniSeries.getId()
                || productTypeId == ProductType.format.getId() || productTypeId == ProductType.special.getId();
    }

    public String getPrimaryTitlePlayer(){
        return isFeatureish() ? getTitleDescription1() : getParentTitleDescription1();
    }

    /**
     * Example: a feature gives "<releaseYear> | <wprId>", and any other type with sequenceId 3
     * gives "<parentTitleDescription2> - Episode 03 | <wprId> | <unsortedTitleName>". %02d pads
     * one-digit sequence numbers only, and the result is passed through
     * Utility.capitalizeFirstLetter.
     */
    public String getSecondaryTitlePlayer(){
        String dataString = isFeatureish() ? String.format(Locale.US, "%s | %s",getReleaseYear(), getWprId())
                :String.format(Locale.US, "%s - Episode %02d | %s | %s", getParentTitleDescription2(), getSequenceId(),
                getWprId(), getUnsortedTitleName());
        return Utility.capitalizeFirstLetter(dataString);
    }

    /**
     * Season and episode-like types join the parent's first description with the title name for
     * trailers, and with the parent's title name otherwise, as in "<parentTitleDescription1> -
     * <parentTitleName>". Every other type returns the unsorted title name alone.
     */
    public String getPrimaryTitle() {
        if (isSeason() || isEpisodeish()) {
            if (isTrailer())
                return String.format(Locale.US, "%s - %s", getParentTitleDescription1(), getTitleName());
            else
                return String.format(Locale.US, "%s - %s", getParentTitleDescription1(), getParentTitleName());
        } else
            return getUnsortedTitleName();
    }

    /**
     * Trailers show their asset name. For episode-like types it gets the zero-padded sequence id
     * first, so sequenceId 7 gives "07 - <assetName>". Non-trailers show "Ep. 07 -
     * <unsortedTitleName>" for episode-like types, and the fixed text "Screener" otherwise.
     */
    public String getSecondaryTile() {
        if (isTrailer()) {
            if (isEpisodeish()) return (String.format(Locale.US, "%02d - %s", getSequenceId(), getAssetName()));
            else return getAssetName();
        } else {
            if (isEpisodeish()) return String.format(Locale.US, "Ep. %02d - %s", getSequenceId(), getUnsortedTitleName());
            return "Screener";
        }
    }

    /**
     * Watched outranks online cut: an asset that is both returns only "Watched", and one that is
     * neither returns an empty string.
     */
    public String getSnipes() {
        if (isWatchedCompletely())
            return "Watched";
        else if (isOnlineCut())
            return "Online Cut";
        else
            return "";
    }

    /**
     * The asset name shows only when the title has more than one screener and this asset's
     * sortOrder is above 1, such as screenerCount 3 and sortOrder 2. It gets a leading " | " when
     * watched. Otherwise an online cut gives "Online Cut", with a leading space when watched, and
     * anything else gives "". The screener branch is checked first, so an online cut that meets it
     * shows its asset name instead.
     */
    public String getVersions() {
        if (getScreenerCount() > 1 && getSortOrder() > 1) {
            if (isWatchedCompletely())
                return String.format(Locale.US, " | %s", getAssetName());
            else
                return getAssetName();
        }

        else if (isOnlineCut()) {
            if (isWatchedCompletely())
                return String.format(Locale.US, " %s", "Online Cut");
            else
                return String.format(Locale.US, "%s", "Online Cut");
        }
        return "";
    }

    /**
     * Converts elapsed seconds to milliseconds and restarts from 0 once at least 98 percent has
     * been watched. Example: 600 of 1200 seconds is 50 percent and returns 600000, while 1190 of
     * 1200 is 99 percent and returns 0. With runtimeTotal 0, the float division gives infinity or
     * NaN, which cast to Integer.MAX_VALUE or 0, so the result is 0 either way.
     */
    public long getDownloadPlayPosition() {
        // Multiplying by 1000L widens to long first, so large second counts cannot overflow an
        // int.
        long playPos = getElapsedSeconds() * 1000L;
        int percentage = (int) (((float) playPos / (getRuntimeTotal() * 1000L)) * 100);

        return percentage >= 98 ? 0 : playPos;
    }

    /**
     * Orders by ascending priority only: a lower value sorts first, and downloads with equal
     * priority compare as 0 whatever else differs.
     */
    @Override
    public int compareTo(DownloadModelLite obj) {
        if (getPriority() < obj.getPriority())
            return -1;
        else if (obj.getPriority() < getPriority())
            return 1;
        else
            return 0;
    }
}
