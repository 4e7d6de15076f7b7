/*
 * Builds Adobe media-analytics payloads for playback. createBody makes the per-event map, shaped
 * as the HashMap that Snowplow.wrapAdobeEvent accepts. On a session start it adds a params map and
 * a customMetadata map, both filled from the shared analytics object on PortalsManager.
 * getCastParams builds a JSONObject with the same keys as the session params, nested under
 * "adobe". Every value is read from the analytics object at call time, so that object must be
 * populated before a session start is reported. Null fields become empty strings, because the maps
 * hold non-null Any values.
 */
package com.valroto.foxfast.universal.utilities

import com.valroto.foxfast.universal.model.PortalsManager
import org.json.JSONObject

class Adobe {
    companion object {
        /**
         * playerTime holds the playhead and the current epoch milliseconds. On sessionStart the
         * playhead is forced to 0, so createBody(true, "start", 42) reports playhead 0, while
         * createBody(false, "play", 42) keeps 42.
         */
        fun createBody(sessionStart: Boolean, eventType: String, playhead: Int): HashMap<String, Any> {
            val body: HashMap<String, Any> = HashMap()
            val playerTime: HashMap<String, Any> = HashMap()
            playerTime["playhead"] = playhead
            playerTime["ts"] = System.currentTimeMillis()
            // playerTime is stored by reference, so the playhead reset made later inside the try
            // still shows up in body.
            body["playerTime"] = playerTime
            // If anything in this block throws, the exception is dropped and body is returned with
            // only the keys set before the failure, such as playerTime.
            try {
                body["eventType"] = eventType
                if (sessionStart) {
                    playerTime["playhead"] = 0
                    body["params"] = createParamsSession()
                    body["customMetadata"] = createCustomMetadata()
                }
            } catch (e: Exception) {

            }
            return body
        }

        private fun createParamsSession(): HashMap<String, Any> {
            // The analytics object is read at call time. When it is null the method returns an
            // empty map, so that session start carries empty params.
            val analytics = PortalsManager.getInstance().analytics
            val params: HashMap<String, Any> = HashMap()

            if (analytics != null) {
                try {
                    // Each nullable field falls back to "", because the map's value type Any does
                    // not accept null.
                    params["media.id"] = if (analytics.wlShortId != null) analytics.wlShortId else ""
                    params["media.name"] = if (analytics.titleName != null) analytics.titleName else ""
                    params["media.resume"] = false
                    params["media.firstAirDate"] = if (analytics.releaseDate != null) analytics.releaseDate else ""
                    // runtime is stored with its own type here, while createCustomMetadata and
                    // createAnalyticsParams store it as a string.
                    params["media.length"] = if (analytics.runtime != null) analytics.runtime else ""
                    params["media.assetId"] = if (analytics.vppId != null) analytics.vppId else ""
                    params["media.genre"] = if (analytics.genres != null) analytics.genres else ""
                    params["media.showType"] = if (analytics.showType != null) analytics.showType else ""
                    // The remaining media.* values are fixed and do not depend on the analytics
                    // object.
                    params["media.contentType"] = "vod"
                    params["media.streamType"] = "video"
                    params["media.channel"] = "unknown"
                    params["media.playerName"] = "VPP DMDCentral Android Client"
                    params["media.sdkVersion"] = "Ver 1"
                    params["media.libraryVersion"] = "Unified Media Player"

                    params["analytics.trackingServer"] = if (analytics.trackingServer != null) analytics.trackingServer else ""
                    params["analytics.reportSuite"] = if (analytics.reportSuite != null) analytics.reportSuite else ""
                    params["analytics.enableSSL"] = true
                    params["visitor.marketingCloudOrgId"] = if (analytics.marketingCloudOrgId != null) analytics.marketingCloudOrgId else ""
                    params["visitor.marketingCloudUserId"] = if (analytics.userId != null) analytics.userId else ""

                } catch (e: Exception) {

                }
            }

            return params
        }

        /**
         * Collects identifiers and title data, and some fields appear under two keys. titleName
         * goes under media.name and title, runtime under media.length and runtime, and wlShortId
         * under media.id and wlShortId.
         */
        private fun createCustomMetadata(): HashMap<String, Any> {
            val analytics = PortalsManager.getInstance().analytics
            val customMetadata: HashMap<String, Any> = HashMap()

            if (analytics != null) {
                try {
                    customMetadata["cpmId"] = if (analytics.cpmId != null) analytics.cpmId else ""
                    customMetadata["genres"] = if (analytics.genres != null) analytics.genres else ""
                    customMetadata["media.id"] = if (analytics.wlShortId != null) analytics.wlShortId else ""
                    // runtime goes through toString, so a numeric runtime of 5400 is stored as the
                    // string "5400".
                    customMetadata["media.length"] = if (analytics.runtime != null) analytics.runtime.toString() else ""
                    customMetadata["media.name"] = if (analytics.titleName != null) analytics.titleName else ""
                    customMetadata["media.type"] = if (analytics.showType != null) analytics.showType else ""
                    customMetadata["pageViewId"] = if (analytics.pageViewId != null) analytics.pageViewId else ""
                    customMetadata["persistentId"] = if (analytics.persistentId != null) analytics.persistentId else ""
                    customMetadata["playbackId"] = if (analytics.playbackId != null) analytics.playbackId else ""
                    customMetadata["rating"] = if (analytics.rating != null) analytics.rating else ""
                    customMetadata["releaseDate"] = if (analytics.releaseDate != null) analytics.releaseDate else ""
                    customMetadata["runtime"] = if (analytics.runtime != null) analytics.runtime.toString() else ""
                    customMetadata["sessionId"] = if (analytics.sessionId != null) analytics.sessionId else ""
                    customMetadata["title"] = if (analytics.titleName != null) analytics.titleName else ""
                    customMetadata["userId"] = if (analytics.userId != null) analytics.userId else ""
                    customMetadata["vppId"] = if (analytics.vppId != null) analytics.vppId else ""
                    customMetadata["wlShortId"] =if (analytics.wlShortId != null) analytics.wlShortId else ""

                } catch (e: Exception) {

                }

            }
            return customMetadata
        }

        /**
         * Wraps the analytics params under a single key, giving {"adobe": {...}}.
         */
        fun getCastParams(): JSONObject {
            val castParams = JSONObject()

            castParams.put("adobe", createAnalyticsParams())

            return castParams
        }

        /**
         * Uses the same 19 keys as createParamsSession but builds an org.json JSONObject, and
         * media.length holds the string form of runtime.
         */
        private fun createAnalyticsParams(): JSONObject {
            val analytics = PortalsManager.getInstance().analytics
            val params = JSONObject()

            params.put("media.id", if (analytics.wlShortId != null) analytics.wlShortId else "")
            params.put("media.name", if (analytics.titleName != null) analytics.titleName else "")
            params.put("media.resume", false)
            params.put("media.firstAirDate", if (analytics.releaseDate != null) analytics.releaseDate else "")
            params.put("media.length", if (analytics.runtime != null) analytics.runtime.toString() else "")
            params.put("media.assetId", if (analytics.vppId != null) analytics.vppId else "")
            params.put("media.genre", if (analytics.genres != null) analytics.genres else "")
            params.put("media.showType", if (analytics.showType != null) analytics.showType else "")
            params.put("media.contentType", "vod")
            params.put("media.streamType", "video")
            params.put("media.channel", "unknown")
            params.put("media.playerName", "VPP DMDCentral Android Client")
            params.put("media.sdkVersion", "Ver 1")
            params.put("media.libraryVersion", "Unified Media Player")
            params.put("analytics.trackingServer", if (analytics.trackingServer != null) analytics.trackingServer else "")
            params.put("analytics.reportSuite", if (analytics.reportSuite != null) analytics.reportSuite else "")
            params.put("analytics.enableSSL", true)
            params.put("visitor.marketingCloudOrgId", if (analytics.marketingCloudOrgId != null) analytics.marketingCloudOrgId else "")
            // This is the same userId that Snowplow.wrapAdobeEvent sends as uid.
            params.put("visitor.marketingCloudUserId", if (analytics.userId != null) analytics.userId else "")
            return params
        }
    }
}
