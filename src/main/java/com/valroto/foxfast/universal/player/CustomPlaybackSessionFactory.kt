/*
 * Turns a media item into a PlaybackSession for the player. A placeholder id gets a fixed session
 * at once. Any other id is posted, with the user agent and platform, to the playback API at the
 * portal's base URL. The reply is mapped on the main thread: the URLs and any overlay are
 * broadcast inside the app, its analytics are stored on PortalsManager, and a Widevine session is
 * built with a content type inferred from the URL. Any failure comes out as a MediaException.
 */
package com.valroto.foxfast.universal.player

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evtetec.dtci.media.player.ads.AdConfig
import com.evtetec.dtci.media.player.ads.AdConfigType
import com.evtetec.dtci.media.sessionManager.PlaybackSessionFactory
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.ContentType
import com.evtetec.dtci.media.sessionManager.model.DrmKeySystem
import com.evtetec.dtci.media.sessionManager.model.MediaData
import com.evtetec.dtci.media.sessionManager.model.PlaybackConfig
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.dtci.media.sessionManager.model.Token
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.RootPlaybackUrl
import com.valroto.foxfast.universal.services.RetrofitInstance
import com.valroto.foxfast.universal.services.WebService
import com.valroto.foxfast.universal.utilities.UtilityHeaders

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.util.HashMap

class CustomPlaybackSessionFactory : PlaybackSessionFactory {
    override fun initPlaybackSession(mediaData: MediaData, advertisingInfo: AdvertisingInfo, token: Token?): Single<PlaybackSession> {
        // "-1" marks a placeholder item that gets a dummy session without a request
        if (mediaData.id == "-1")
            return Single.just(getDummySession())
        // The id is passed as a string, whatever type mediaData.id has.
        val body = createBody(mediaData.id.toString())
        // The service is looked up on every call from PortalsManager's current baseApiUrl, so a
        // change of portal takes effect on the next session.
        val api = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance()
                .baseApiUrl)
        val single = api.getPlaybackUrls(UtilityHeaders.getHeaders(), body)
        return single.toPlaybackSession()
    }

    /**
     * Create the request body for getting the playback URL.
     * @param applicationAssetId ID of the element to retrieve.
     * @return Body of the request.
     */
    private fun createBody(applicationAssetId: String): HashMap<String, Any> {
        // Values are typed Any so that mixed value types fit. Only these three keys are sent, and
        // the server finds the asset by applicationAssetId.
        val body = HashMap<String, Any>()
        body.put("applicationAssetId", applicationAssetId)
        body.put("userAgent", WebService.getInstance().userAgent)
        body.put("platform", "android")

        return body
    }

    /**
     * Sends the playback and license URLs under the action "Chromecast". "Text" is added only when
     * an overlay exists, so receivers must handle that extra being absent. LocalBroadcastManager
     * delivers only to receivers inside this app process.
     */
    private fun sendUrlsBroadcast(response: RootPlaybackUrl) {
        val intent = Intent("Chromecast")
        intent.putExtra("PlaybackUrl", response.result.playbackUrl)
        intent.putExtra("LicenseUrl", response.result.licenseUrl)
        if (response.result.overlay != null) {
            intent.putExtra("Text", response.result.overlay.Text)
        }

        LocalBroadcastManager.getInstance(PortalsManager.getInstance().context).sendBroadcast(intent)
    }

    /**
     * Nothing is broadcast when the reply has no overlay, so overlay receivers get no event at all
     * in that case.
     */
    private fun sendOverlayBroadcast(response: RootPlaybackUrl) {
        if (response.result.overlay != null) {
            val intent = Intent("Overlay")
            intent.putExtra("Opacity", response.result.overlay.Opacity)
            intent.putExtra("Text", response.result.overlay.Text)
            LocalBroadcastManager.getInstance(PortalsManager.getInstance().context).sendBroadcast(intent)
        }
    }

    /**
     * Placeholder playback session.
     */
    private fun getDummySession(): PlaybackSession {
        // The content type is still derived through configureContentType. The string ending
        // "/m3u8" matches the "/m3u8" test and yields HLS.
        return PlaybackSession(
                URL("https://www.portal.example"),
                PlaybackConfig(
                        configureContentType("https://www.portal.example/m3u8"),
                        DrmKeySystem.WIDEVINE,
                        """https://portal.example/license/widevine?lrt=12345"""
                ),
                AdConfig(AdConfigType.NONE)
        )
    }

    /**
     * Maps the playback URL response to a playback session.
     */
    private fun Single<RootPlaybackUrl>.toPlaybackSession(): Single<PlaybackSession> {
        // The request runs on the io scheduler, and map runs on the main thread. As a result, the
        // broadcasts and the PortalsManager write happen on the main thread.
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    sendUrlsBroadcast(response)
                    // Both broadcasts go out before the session is built. If URL() below throws,
                    // the receivers have already seen the URLs.
                    sendOverlayBroadcast(response)
                    // Each new session overwrites the analytics stored by the previous one.
                    PortalsManager.getInstance().analytics = response.result.analytics
                    // URL() throws for a malformed playbackUrl. That exception leaves map and is
                    // converted by onErrorResumeNext.
                    return@map PlaybackSession(
                            URL(response.result.playbackUrl),
                            PlaybackConfig(
                                    configureContentType(response.result.playbackUrl),
                                    DrmKeySystem.WIDEVINE,
                                    response.result.licenseUrl
                            ),
                            AdConfig(AdConfigType.NONE)
                    )
                }
                .onErrorResumeNext { error: Throwable ->
                    // Any failure becomes a session error, so the player shows its error and
                    // retry. That includes a network error or a malformed playbackUrl rejected by
                    // URL().
                    Single.error(MediaException(Reason.UNEXPECTED_ERROR, "PS", "URL", "000", error.message, error))
                }
    }

    /**
     * Method invocation to get config content type.
     * @param path Path to the playback URL received.
     */
    private fun configureContentType(path: String): ContentType {
        return when {
            path.contains(".m3u8") || path.contains("/m3u8") -> ContentType.HLS
            path.contains(".mpd") || path.contains("/mpd") -> ContentType.DASH
            else -> ContentType.NONE
        }
    }
}
