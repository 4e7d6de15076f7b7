/*
 * Builds the Google Cast load request for a title and reports playback position when a cast
 * session ends or progresses. buildMediaLoadRequestInfo calls buildMediaInfo, which combines
 * custom data from getCustomData with subtitle tracks from buildMediaTracks. The metadata stores
 * "AssetID" and "TotalRunTime", and sendMessageCastSessionEnding and castSendProgress later read
 * these keys back from the receiver's media status. Subtitle track ids start at 1 and follow list
 * position, which is the same numbering getActiveTrackIds returns, so the two must be built from
 * the same language list.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilityCasting {

    /**
     * Returns the receiver's custom data: the license URL, an optional watermark text and the
     * analytics parameters. If a put throws, the error is logged and the object is returned with
     * whatever keys were added before the failure.
     */
    private static JSONObject getCustomData(String hdcpkeyurl, String watermarkTextOverlay){
        JSONObject jsonObj = new JSONObject();
        try{
                jsonObj.put("hss_license_url", hdcpkeyurl);
                // The watermark key is left out entirely when there is no overlay text, rather
                // than being sent as null.
                if(watermarkTextOverlay != null){
                    jsonObj.put("hss_watermark_text", watermarkTextOverlay);
                }
                jsonObj.put("analytics", Adobe.Companion.getCastParams());

        } catch(JSONException ex) {
            Log.e(null, "Failed to add description to the json object", ex);
        }

        return jsonObj;
    }

    private static MediaInfo buildMediaInfo(Title title, Asset asset, String url, String hdcpKeyUrl, String watermarkTextOverlay, List<String> currentStreamAvailableSubTitles, List<String> currentStreamAvailableSubTitlesLanguages) {

        String titlePrimary = title.getPrimaryTitle();
        String titleSecondary = title.getSecondaryTitle();
        int assetId = asset.getAssetId();
        int totalRuntime = asset.getRuntimeTotal();
        JSONObject jsonObj = getCustomData(hdcpKeyUrl, watermarkTextOverlay);

        MediaMetadata movieMetadata =
                new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_TITLE, titlePrimary);
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, titleSecondary);
        // These two custom keys are the only way the session-ending and progress methods recover
        // the asset and its runtime from the cast device, so renaming them here breaks those
        // readers.
        movieMetadata.putInt("AssetID", assetId);
        movieMetadata.putInt("TotalRunTime", totalRuntime);

        // An empty list, for example when either subtitle list is null, means no tracks are
        // attached to the media info.
        List<MediaTrack> tracks = buildMediaTracks(currentStreamAvailableSubTitles,currentStreamAvailableSubTitlesLanguages);

        MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(movieMetadata)
                .setCustomData(jsonObj)
                .setStreamDuration(totalRuntime * 1000L)
                .setHlsSegmentFormat("fmp4")
                .setHlsVideoSegmentFormat("fmp4");
        if(!tracks.isEmpty()) {
            mediaInfoBuilder.setMediaTracks(tracks);
        }
        return mediaInfoBuilder.build();
    }

    /**
     * Pairs each subtitle name with the language at the same index and stops at the end of the
     * shorter list. For example, languages ["Off","en","es"] produce tracks with ids 2 and 3, and
     * no track for "Off".
     */
    private static List<MediaTrack> buildMediaTracks(List<String> currentStreamAvailableSubTitles, List<String> currentStreamAvailableSubTitlesLanguages) {
        List<MediaTrack> tracks = new ArrayList<>();

        if(currentStreamAvailableSubTitles != null && currentStreamAvailableSubTitlesLanguages != null) {
            for (int i = 0; i < currentStreamAvailableSubTitles.size() && i < currentStreamAvailableSubTitlesLanguages.size(); i++) {
                String name = currentStreamAvailableSubTitles.get(i);
                String language = currentStreamAvailableSubTitlesLanguages.get(i);

                if(!language.equals("Off")) {
                    // Using i + 1 as the id keeps the track ids in line with getActiveTrackIds
                    // even when an "Off" entry is skipped. The ids can therefore have gaps, but
                    // each id still matches its index in the language list.
                    MediaTrack mediaTrack = new MediaTrack.Builder(i + 1, MediaTrack.TYPE_TEXT)
                            .setName(name)
                            .setLanguage(language)
                            .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                            .build();

                    tracks.add(mediaTrack);
                }
            }
        }

        return tracks;
    }

    /** Finds the index of the preferred subtitle, that matches the user's previous preferences.
     * Tracks are indexed starting at 1, so we add 1 at the return statement.
     * If the preferred subtitle is not found in the subtitle available list, an empty array is returned */
    public static long[] getActiveTrackIds(List<String> currentStreamAvailableSubTitlesLanguages, String languagePreferenceForSubTitles) {
        // With languages ["Off","en","es"] and preference "es", the loop matches at index 2 and
        // returns [3], the id buildMediaTracks gave that track.
        if(currentStreamAvailableSubTitlesLanguages != null && languagePreferenceForSubTitles != null && !languagePreferenceForSubTitles.isEmpty()) {
            for(int i = 0; i < currentStreamAvailableSubTitlesLanguages.size(); i++) {
                String language = currentStreamAvailableSubTitlesLanguages.get(i);

                // A preference of "Off" never selects anything, because buildMediaTracks creates
                // no track for "Off".
                if(language.equals(languagePreferenceForSubTitles) && !languagePreferenceForSubTitles.equals("Off")) {
                    return new long[]{i + 1};
                }
            }
        }

        return new long[] {};
    }

    /**
     * The receiver autoplays from startPositionInSec, converted to milliseconds, so 90 becomes
     * 90,000. Active track ids are only set when the array is non-empty, which leaves subtitles
     * off by default.
     */
    public static MediaLoadRequestData buildMediaLoadRequestInfo(Title title, Asset asset, int startPositionInSec, String url, String hdcpKeyUrl, String watermarkTextOverlay, List<String> currentStreamAvailableSubTitles, List<String> currentStreamAvailableSubTitlesLanguages, long[] activeTrackIds) {
        MediaInfo mediaInfo = buildMediaInfo(title, asset, url, hdcpKeyUrl, watermarkTextOverlay, currentStreamAvailableSubTitles, currentStreamAvailableSubTitlesLanguages);
        MediaLoadRequestData.Builder mediaLoadRequestBuilder = new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(startPositionInSec * 1000L);
        if(activeTrackIds != null && activeTrackIds.length > 0) {
            mediaLoadRequestBuilder.setActiveTrackIds(activeTrackIds);
        }

        return mediaLoadRequestBuilder.build();
    }

    /**
     * Loads the title without subtitle tracks and without an active subtitle.
     */
    public static MediaLoadRequestData buildMediaLoadRequestInfo(Title title, Asset asset, int startPositionInSec, String url, String hdcpKeyUrl, String watermarkTextOverlay) {
        return buildMediaLoadRequestInfo(title, asset, startPositionInSec, url, hdcpKeyUrl, watermarkTextOverlay, null, null, null);
    }

    /**
     * Reports the last position of the cast media and then stops remote playback. When stopped is
     * true, the full runtime is reported as the position. Otherwise it reports the current stream
     * position in seconds.
     */
    public static void sendMessageCastSessionEnding(Context context, CastSession castSession, boolean stopped) {
        if(context != null && castSession != null){

            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null){
                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                try {
                    if(mediaStatus != null) {
                        if (mediaStatus.getMediaInfo() != null) {
                            MediaMetadata metadata = mediaStatus.getMediaInfo().getMetadata();
                            int assetId = metadata.getInt("AssetID");
                            int totalRuntime = metadata.getInt("TotalRunTime");

                            int positionTotalTime = stopped? totalRuntime : (int) mediaStatus.getStreamPosition() / 1000;

                            // A position of 0 sends neither the server log nor the player-closed
                            // message.
                            if (positionTotalTime != 0) {
                                // The server call is skipped when offline, but the player-closed
                                // message below is still sent.
                                if(UtilityNetworkState.isNetworkAvailable(context)) {
                                    WebService.getInstance().logPosition(assetId, positionTotalTime, totalRuntime);
                                }
                                Utility.sendMessageVideoPlayerClosed(context, positionTotalTime, totalRuntime, assetId, null, false);
                            }
                        }
                    }

                }catch (Exception ex){
                    Log.d("","");
                }

                //Stops playback on the remote cast device
                remoteMediaClient.stop();
            }
        }
    }

    /**
     * Sends the current cast position to the server. Unlike the session-ending path, it sends even
     * a position of 0, sends no player-closed message and does not stop playback.
     */
    public static void castSendProgress(Context context, RemoteMediaClient remoteMediaClient) {
        if(context != null && remoteMediaClient != null){
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if(mediaStatus != null) {
                if (mediaStatus.getMediaInfo() != null) {
                    try {
                        MediaMetadata metadata = mediaStatus.getMediaInfo().getMetadata();
                        int assetId = metadata.getInt("AssetID");
                        int totalRuntime = metadata.getInt("TotalRunTime");

                        int positionTotalTime = (int) mediaStatus.getStreamPosition() / 1000;

                        if(UtilityNetworkState.isNetworkAvailable(context)) {
                            WebService.getInstance().logPosition(assetId, positionTotalTime, totalRuntime);
                        }

                    }catch (Exception ex){
                        Log.d("","");
                    }
                }
            }

        }
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers registered in this app's
     * process for the action "castSessionEndingBroadcast" get it.
     */
    public static void sendCastSessionEndingBroadcast(Context context) {
        if(context != null){
            Intent intent = new Intent("castSessionEndingBroadcast");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        }
    }

    /**
     * Stops remote playback without reporting any position. Does nothing when there is no session
     * or no media client.
     */
    public static void stopRemoteMediaClient(CastSession castSession) {
        if(castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.stop();
            }
        }
    }
}
