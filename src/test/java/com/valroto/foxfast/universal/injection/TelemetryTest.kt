package com.valroto.foxfast.universal.injection

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.gson.JsonObject
import com.microsoft.appcenter.AppCenter
import com.mparticle.MParticle
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.player.PlaybackTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer
import stub.server.posted
import java.util.Base64

/** Telemetry from the app's start and a title played as a user plays it, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class TelemetryTest {

    private fun adobeEvents(type: String) = StubServer.posted("adobeEvents").map { it.asJsonObject }.filter { it["body"].asJsonObject["eventType"].asString == type }

    /** What the mParticle SDK stored to upload, in the database of the context it was started with. */
    private fun mParticleEvents(): List<String> {
        val context = MParticle.getInstance()?.let { MParticle::class.java.getDeclaredField("mAppContext").apply { isAccessible = true }.get(it) as Context } ?: return emptyList()
        return SQLiteDatabase.openDatabase(context.getDatabasePath("mparticle.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            listOf("messages", "uploads").flatMap { table ->
                runCatching { db.rawQuery("SELECT message FROM $table", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } }.getOrDefault(emptyList())
            }
        }
    }

    @After
    fun detach() = PlaybackTest().detach()

    @Test
    fun aPlayedTitleReportsToTheHeartbeatSnowplowAndMParticle() {
        val home = StubApp.signIn()
        assertTrue("AppCenter", AppCenter.isConfigured())

        val user = StubServer.user("ada@example.com")!!
        val earlier = mParticleEvents()
        PlaybackTest.openDetails(home, 101)
        val player = PlaybackTest.play(home, R.id.btn_play_episode_title_details)
        StubApp.idleUntil { adobeEvents("play").isNotEmpty() }

        val session = StubServer.posted("adobeSessions").single().asJsonObject
        val start = session["body"].asJsonObject
        assertEquals("sessionStart", start["eventType"].asString)
        assertEquals("The Long Night", start["params"].asJsonObject["media.name"].asString)
        assertEquals("1001", start["params"].asJsonObject["media.assetId"].asString)
        assertEquals(session["id"].asString, adobeEvents("play").single()["sessionId"].asString)

        // a skip forward (ExoPlayer buffers after a seek) is reported as a pause where it starts, a buffer and a play 10 s on; the position is pinged as it plays
        fun playhead(event: JsonObject) = event["body"].asJsonObject["playerTime"].asJsonObject["playhead"].asInt
        PlaybackTest.tapControl(player, R.id.videoPlayerFastForward)
        StubApp.idleUntil { adobeEvents("play").size >= 2 && adobeEvents("bufferStart").isNotEmpty() && adobeEvents("ping").isNotEmpty() }
        assertTrue(playhead(adobeEvents("play")[1]) - playhead(adobeEvents("pauseStart").single()) in 10..11)

        PlaybackTest.tapControl(player, R.id.videoPlayerPlayPause)
        fun copies() = StubServer.posted("snowplowEvents").map { String(Base64.getDecoder().decode(it.asJsonObject["ue_px"].asString)) }
        StubApp.idleUntil { adobeEvents("pauseStart").size >= 2 && listOf("play", "pauseStart", "bufferStart", "ping").all { type -> copies().any { "\"eventType\":\"$type\"" in it } } }
        assertEquals("${user["UserId"]}", StubServer.posted("snowplowEvents")[0].asJsonObject["uid"].asString)

        // The Telx adapters' signposts and the media session's events, as the mParticle SDK stored them to upload.
        StubApp.idleUntil { (mParticleEvents() - earlier.toSet()).joinToString().let { stored -> listOf("MediaItemFlow", "PlaybackSessionFlow", "Media Session Start", "Play", "Seek Start", "Buffer Start", "Update Playhead Position", "Pause").all { "\"n\":\"$it\"" in stored } } }
    }
}
