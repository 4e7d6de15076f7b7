/*
 * Builds offline HLS download requests that carry a Widevine license, and spreads download
 * bookkeeping across two download managers: one for primary storage and one for removable storage.
 * getDownloadHelper creates the helper and media item. Once that helper has been prepared,
 * getDownloadRequest finds the first DRM-bearing format, fetches an offline license for it and
 * stamps the resulting key set id onto the request. Status, removal and pause calls always go to
 * the primary manager or service. They are repeated for the removable one only when a second
 * external files directory exists.
 */
package com.valroto.foxfast.universal.dmdcdownloads;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class DownloadAgent {
    /**
     * Assembles the request body map. The asset id is sent as a string, while persistent is always
     * the boolean true.
     */
    public static HashMap<String, Object> createBody(int applicationAssetId, String userAgent, String resolution){
        HashMap<String, Object> body = new HashMap<>();
        body.put("applicationAssetId", String.valueOf(applicationAssetId));
        body.put("userAgent", userAgent);
        body.put("platform", "android");
        body.put("persistent", true);
        body.put("resolution", resolution);
        return body;
    }

    /**
     * Matches exact bitrates only. For example, 3200000 gives "High", while 3199999 or 4000000
     * both fall through to "Low".
     */
    public static String getQuality(int bitrate){
        if(bitrate == 3200000){
            return "High";
        } else if(bitrate == 2100000){
            return "Medium";
        } else{
            // default to lowest
            return "Low";
        }
    }

    /**
     * Walks periods, then renderers, then track groups, then tracks, and returns the first format
     * carrying DRM init data. Returns null when no track has any. The helper must already be
     * prepared, because mapped track info is read for every period.
     */
    public static Format getFirstFormatWithDrmInitData(DownloadHelper helper) {
        for (int periodIndex = 0; periodIndex < helper.getPeriodCount(); periodIndex++) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(periodIndex);
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {
                    TrackGroup trackGroup = trackGroups.get(trackGroupIndex);
                    for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                        Format format = trackGroup.getFormat(trackIndex);
                        if (format.drmInitData != null) {
                            return format;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Pair<DownloadHelper, MediaItem> getDownloadHelper(Context context, boolean isPrimary, String src, String adTagUrl) {
        MediaMetadata.Builder mbuilder = new MediaMetadata.Builder();
        // The ad tag URL is stored as the metadata media URI. It is not the playback source.
        mbuilder.setMediaUri(Uri.parse(adTagUrl));

        // The same src serves as both the HLS source and a subtitle entry with the HLS MIME type.
        // Widevine is declared as the DRM scheme for the item.
        MediaItem mediaItem = new MediaItem.Builder()
                .setMediaMetadata(mbuilder.build())
                .setUri(src)
                .setSubtitles(Collections.singletonList(new MediaItem.Subtitle(Uri.parse(src), "application/x-mpegURL", null)))
                .setMimeType("application/x-mpegURL")
                .setDrmUuid(C.WIDEVINE_UUID)
                .build();

        // Returns the item alongside the helper so callers keep both. isPrimary selects which
        // storage's data source factory the helper reads through.
        return new Pair<>(DownloadHelper.forMediaItem(context, mediaItem, new DefaultRenderersFactory(context), DMDCDownloadUtil.getDataSourceFactory(context, isPrimary)), mediaItem);
    }

    /**
     * Fetches the license synchronously for the first DRM-bearing format. A helper with no such
     * format makes requireNonNull throw, and DRM session failures are rethrown unchecked as
     * RuntimeException.
     */
    public static DownloadRequest getDownloadRequest(Context context, DownloadHelper helper, String drResponse, String licenseUrl, String contentName) {
        Format format = getFirstFormatWithDrmInitData(helper);
        OfflineLicenseHelper offlineLicenseHelper = getOfflineLicenseHelper(context, licenseUrl);

        byte[] keySetId;
        try {
            keySetId = offlineLicenseHelper.downloadLicense(Objects.requireNonNull(format));
        } catch (DrmSession.DrmSessionException e) {
            throw new RuntimeException(e);
        }
        offlineLicenseHelper.release();

        // drResponse becomes the request's custom data as UTF-8 bytes, and a null value fails the
        // assertion. Attaching keySetId ties the stored media to the offline license just fetched.
        return helper.getDownloadRequest(contentName, Util.getUtf8Bytes(Assertions.checkNotNull(drResponse))).copyWithKeySetId(keySetId);
    }

    public static OfflineLicenseHelper getOfflineLicenseHelper(Context context, String licenseUrl) {
        // Creates a Widevine helper that posts license requests to licenseUrl through the HTTP
        // data source factory. It uses a fresh event dispatcher with no listeners added.
        return OfflineLicenseHelper.newWidevineInstance(licenseUrl, DMDCDownloadUtil.getHttpDataSourceFactory(context), new DrmSessionEventListener.EventDispatcher());
    }

    /**
     * Sums the current-download lists of both managers. For example, 2 on primary and 3 on
     * removable gives 5. The removable manager is not queried at all when no second files
     * directory exists.
     */
    public static int getUnfinishedDownloadCount(Context context){
        int totalCount = 0;
        int primary = DMDCDownloadUtil.getDownloadManager(context, true).getCurrentDownloads().size();
        boolean isSDCardAvailable = isSDCardAvailable(context);
        if(isSDCardAvailable){
            int sdcard = DMDCDownloadUtil.getDownloadManager(context, false).getCurrentDownloads().size();
            totalCount = primary + sdcard;
        } else {
            totalCount = primary;
        }
        return totalCount;
    }

    // A second external files dir means removable storage is mounted
    private static boolean isSDCardAvailable(Context context) {
        return ContextCompat.getExternalFilesDirs(context, null).length >= 2;
    }

    /**
     * Looks up the same string id in both download indexes, and the removable-storage entry wins
     * when both hold one. Returns null when neither index has the id, or when any exception is
     * thrown, since the exception is only printed.
     */
    public static Download getDownload(Context context, long assetId) {
        Download downloadItemObjFromSDCard = null;
        Download downloadItemObjFromMainMemory;
        try {
            downloadItemObjFromMainMemory = DMDCDownloadUtil
                    .getDownloadManager(context, true)
                    .getDownloadIndex()
                    .getDownload(
                            String.valueOf(assetId));

            boolean isSDCardAvailable = isSDCardAvailable(context);
            if(isSDCardAvailable) {
                downloadItemObjFromSDCard = DMDCDownloadUtil
                        .getDownloadManager(context, false)
                        .getDownloadIndex()
                        .getDownload(
                                String.valueOf(assetId));
            }

            if(downloadItemObjFromSDCard!=null)
                return downloadItemObjFromSDCard;
            else
                return downloadItemObjFromMainMemory;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Removal always goes to the primary service, and to the removable service only when that
     * storage is present. foreground is false, so neither service is started as a foreground
     * service.
     */
    public static void deleteDownload(Context context, String assetId) {
        DownloadService.sendRemoveDownload(
                context,
                PrimaryDownloadService.class,
                String.valueOf(assetId),
                false);

        boolean isSDCardAvailable = isSDCardAvailable(context);
        if (isSDCardAvailable) {
            DownloadService.sendRemoveDownload(
                    context,
                    SDCardDownloadService.class,
                    String.valueOf(assetId),
                    false);
        }
    }

    // A non-zero stop reason pauses the download
    public static void pauseDownload(Context context, long assetId){
        // Sends the same stop reason to the primary service and, when removable storage is
        // present, to the removable one. This mirrors how deleteDownload targets both.
        DownloadService.sendSetStopReason(
                context, // The context
                PrimaryDownloadService.class, // The service to send the intent to
                String.valueOf(assetId), // The content ID
                1,
                /* foreground= */ false);

        boolean isSDCardAvailable = isSDCardAvailable(context);
        if (isSDCardAvailable) {
            DownloadService.sendSetStopReason(
                    context, // The context
                    SDCardDownloadService.class, // The service to send the intent to
                    String.valueOf(assetId), // The content ID
                    1,
                    /* foreground= */ false);
        }
    }

    /**
     * A stop reason of 0 clears the stop, letting the download resume. It is sent to both services
     * under the same storage check as pauseDownload.
     */
    public static void unPauseDownload(Context context, long assetId){
        DownloadService.sendSetStopReason(
                context,                        // The context
                PrimaryDownloadService.class,    // The service to send the intent to
                String.valueOf(assetId),        // The content ID
                0,
                false);

        boolean isSDCardAvailable = isSDCardAvailable(context);
        if (isSDCardAvailable) {
            DownloadService.sendSetStopReason(
                    context,                        // The context
                    SDCardDownloadService.class,    // The service to send the intent to
                    String.valueOf(assetId),        // The content ID
                    0,
                    false);
        }
    }
}
