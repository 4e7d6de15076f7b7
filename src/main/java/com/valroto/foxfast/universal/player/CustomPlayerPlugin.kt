/*
 * Reports player events to a heartbeat service through adobeService and mirrors each accepted
 * event to snowplowService. The initial metadataUpdate opens a session and keeps its id from the
 * reply's Location header. After that, start, positionUpdated, pause, the seek calls, stall start,
 * release and stop each post an event carrying the position in whole seconds. The copy for
 * snowplowService is sent only once that post gets a response. Every override finishes by calling
 * super, and several do nothing else.
 */
package com.valroto.foxfast.universal.player

import android.util.Log
import android.webkit.WebSettings
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.plugin.model.MediaSession
import com.google.gson.JsonObject
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.services.AdobeService
import com.valroto.foxfast.universal.services.RetrofitInstance
import com.valroto.foxfast.universal.services.SnowplowService
import com.valroto.foxfast.universal.utilities.Adobe
import com.valroto.foxfast.universal.utilities.Snowplow
import io.reactivex.Observable
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

const val toSeconds = 1000

const val BASE_SNOWPLOW_URL = "https://snowplow.collector.example"
const val BASE_ADOBE_URL = "https://studio.hb-api.example"

class CustomPlayerPlugin : PlayerPlugin {

    /**
     * Built once per plugin instance with a fixed base URL, and shared by the session start and
     * every event post.
     */
    private val adobeService: AdobeService = RetrofitInstance.getAdobeService("https://media-heartbeat.example")
    val snowplowService: SnowplowService = RetrofitInstance.getSnowplowService("https://events-collector.example")

    /**
     * Set from the answer to the heartbeat session that metadataUpdate opens for each played title.
     * While it is null, every reporting method only logs or forwards to super.
     */
    var sessionId: String? = null

    /**
     * From here through startAdBreak, the overrides only forward to super. Ad, caption, mute,
     * focus, ID3 and prepare events send nothing to either service.
     */
    override fun adPositionUpdated(position: Int) {
        super.adPositionUpdated(position)
    }

    override fun captionsStateUpdated(enabled: Boolean) {
        super.captionsStateUpdated(enabled)
    }

    override fun completeAd(data: AdData?) {
        super.completeAd(data)
    }

    override fun completeAdBreak(position: Int, data: AdBreakData?) {
        super.completeAdBreak(position, data)
    }

    override fun completed(position: Int) {
        super.completed(position)
    }

    /**
     * Returns super's observable unchanged, which may be null.
     */
    override fun errorObservable(): Observable<MediaException>? {
        return super.errorObservable()
    }

    override fun focusChanged(focused: Boolean) {
        super.focusChanged(focused)
    }

    override fun id3Tag(pair: Pair<String, ByteArray>) {
        super.id3Tag(pair)
    }

    override fun muteStateUpdated(muted: Boolean) {
        super.muteStateUpdated(muted)
    }

    override fun prepare(position: Int) {
        super.prepare(position)
    }

    override fun startAd(data: AdData?) {
        super.startAd(data)
    }

    override fun startAdBreak(position: Int, data: AdBreakData?) {
        super.startAdBreak(position, data)
    }

    /**
     * Rebuilt on every request. WebSettings.getDefaultUserAgent needs the Context held by
     * PortalsManager, so that context must be set before any event is reported. The map holds only
     * User-Agent.
     */
    fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val defaultUserAgent = WebSettings.getDefaultUserAgent(PortalsManager.getInstance().getContext())
        headers["User-Agent"] = defaultUserAgent
        return headers
    }

    /** Posts the Snowplow copy of an event on its own thread; a failed post is logged under tag. */
    private fun publishSnowplow(sp: JsonObject, tag: String) {
        // execute() blocks until the post completes, so it runs on a new thread rather than in the
        // Retrofit callback. Only IOException is caught, and an HTTP error status is not checked
        // or logged.
        thread(start = true) {
            try {
                snowplowService.publishEvent(getHeaders(), sp).execute()
            } catch (e: IOException) {
                Log.d(tag, "failure")
            }
        }
    }

    override fun metadataUpdate(
        mediaSession: MediaSession,
        extraData: Map<Any, Map<String, Any?>>?,
        isInitial: Boolean,
    ) {
        // Only the initial update opens a session, and later metadata updates keep using the
        // current sessionId. The start body is built with true, "sessionStart" and position 0.
        if (isInitial) {
            adobeService.getSession(getHeaders(), Adobe.createBody(true, "sessionStart", 0)).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Only the headers are read, so the body is closed at once to release the
                    // connection.
                    response.body()?.close()
                    sessionId = response.headers()["Location"]?.substringAfterLast('/')
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // On failure, sessionId keeps its previous value: null for the first title, or
                    // the id from an earlier title.
                    Log.d("sessionStart", "failure")
                }
            })
        }
        // super is called at once, without waiting for the session reply.
        super.metadataUpdate(mediaSession, extraData, isInitial)
    }

    override fun start(position: Int) {
        // Integer division truncates, so position 12999 ms is sent as 12 s. The same map is posted
        // here and reused for the mirrored copy, so both services receive one body.
        if (sessionId != null) {
            Log.d("ADOBE play", (position).toString())
            val map = Adobe.createBody(false, "play", (position/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // sessionId is read again when the response arrives, so the copy carries the
                    // id current at that moment, not necessarily the one the event was posted
                    // under. Any response, whatever its status, triggers the copy. onFailure skips
                    // it.
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "play")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("play", "failure")
                }
            })
        }
        super.start(position)
    }

    /**
     * One "ping" is posted per call, so the ping rate follows how often the player reports
     * position. 65432 ms is sent as 65.
     */
    override fun positionUpdated(millis: Int) {
        if (sessionId != null) {
            Log.d("ADOBE ping", (millis).toString())
            val map = Adobe.createBody(false, "ping", (millis/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "ping")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("ping", "failure")
                }
            })
        }
        super.positionUpdated(millis)
    }

    /**
     * A pause is reported as "pauseStart" at the paused position.
     */
    override fun pause(position: Int) {
        if (sessionId != null) {
            Log.d("ADOBE pauseStart", (position).toString())
            val map = Adobe.createBody(false, "pauseStart", (position/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "pauseStart")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("pauseStart", "failure")
                }
            })
        }
        super.pause(position)
    }

    /**
     * After a seek, playback is reported as "play" at the seek target, the same event that start
     * sends.
     */
    override fun seekCompleted(millis: Int) {
        if (sessionId != null) {
            Log.d("ADOBE play", (millis).toString())
            val map = Adobe.createBody(false, "play", (millis/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "play")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("play", "failure")
                }
            })
        }
        super.seekCompleted(millis)
    }

    /**
     * Before a seek, "pauseStart" is posted at the target position, not at the position being
     * left.
     */
    override fun seekTo(millis: Int) {
        if (sessionId != null) {
            Log.d("ADOBE pauseStart", (millis).toString())
            val map = Adobe.createBody(false, "pauseStart", (millis/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "pauseStart")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("pauseStart", "failure")
                }
            })
        }
        super.seekTo(millis)
    }

    override fun stallingUpdated(
        position: Int,
        stallingEvent: StallingEvent,
        bufferedData: BufferedData,
    ) {
        if (sessionId != null) {
            // Only STARTED produces an event, and other stall states just reach super.
            if (stallingEvent == StallingEvent.STARTED) {
                Log.d("ADOBE bufferStart", (position).toString())
                val map = Adobe.createBody(false, "bufferStart", (position/1000))
                adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                        publishSnowplow(sp, "bufferStart")
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.d("bufferStart", "failure")
                    }
                })
            }
        }
        super.stallingUpdated(position, stallingEvent, bufferedData)
    }

    /**
     * Errors are logged by title only, and no event is posted to either service.
     */
    override fun error(error: Exception, title: String, message: String) {
        if (sessionId != null) {
            Log.d("ADOBE error", title)
        }
        super.error(error, title, message)
    }

    /**
     * release and stop both post "sessionEnd". Nothing here clears sessionId, so calling both
     * sends two sessionEnd events under the same id, and later events still use it.
     */
    override fun release(position: Int) {
        if (sessionId != null) {
            Log.d("ADOBE sessionEnd", (position).toString())
            val map = Adobe.createBody(false, "sessionEnd", (position/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "sessionEnd")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("sessionEnd", "failure")
                }
            })
        }
        super.release(position)
    }

    override fun stop(position: Int) {
        if (sessionId != null) {
            Log.d("ADOBE sessionEnd", (position).toString())
            val map = Adobe.createBody(false, "sessionEnd", (position/1000))
            adobeService.publishEvent(sessionId!!, getHeaders(), map).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val sp = Snowplow.wrapAdobeEvent(map, sessionId!!)
                    publishSnowplow(sp, "sessionEnd")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("sessionEnd", "failure")
                }
            })
        }
        super.stop(position)
    }

    /**
     * Bitrate changes are only logged when a session exists.
     */
    override fun streamQualityUpdated(bitrate: Long) {
        if (sessionId != null) {
            Log.d("ADOBE streamQualityUpdated", (bitrate).toString())
        }
        super.streamQualityUpdated(bitrate)
    }
}
