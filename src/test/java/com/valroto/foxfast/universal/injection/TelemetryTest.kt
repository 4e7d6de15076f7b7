package com.valroto.foxfast.universal.injection

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.google.gson.Gson
import com.microsoft.appcenter.AppCenter
import com.mparticle.MParticle
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.model.Title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer
import stub.server.posted
import stub.server.title
import java.util.Base64

/** J30: telemetry from the app's start and a title played as a user plays it, against stubs/server. */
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

    @Test
    fun aPlayedTitleReportsToTheHeartbeatSnowplowAndMParticle() {
        val home = StubApp.signIn()
        assertTrue("AppCenter", AppCenter.isConfigured())

        // What the details screen's Play starts: the player with the title and its screeners.
        val user = StubServer.user("ada@example.com")!!
        val earlier = mParticleEvents()
        val title = Gson().fromJson(StubServer.title(101).toString(), Title::class.java)
        val player = Robolectric.buildActivity(VideoPlayerFragmentActivity::class.java,
            Intent(home, VideoPlayerFragmentActivity::class.java).putExtra("SCREENER", title)).setup().get()
        StubApp.idleUntil { adobeEvents("play").isNotEmpty() }

        val session = StubServer.posted("adobeSessions").single().asJsonObject
        val start = session["body"].asJsonObject
        assertEquals("sessionStart", start["eventType"].asString)
        assertEquals("The Long Night", start["params"].asJsonObject["media.name"].asString)
        assertEquals("1001", start["params"].asJsonObject["media.assetId"].asString)
        assertEquals(session["id"].asString, adobeEvents("play").single()["sessionId"].asString)

        player.findViewById<View>(com.evtetec.media.video.R.id.videoPlayerPlayPause).performClick()
        fun copies() = StubServer.posted("snowplowEvents").map { String(Base64.getDecoder().decode(it.asJsonObject["ue_px"].asString)) }
        StubApp.idleUntil { adobeEvents("pauseStart").isNotEmpty() && copies().any { "\"eventType\":\"pauseStart\"" in it } }
        assertTrue(copies().toString(), copies().any { "\"eventType\":\"play\"" in it })
        assertEquals("${user["UserId"]}", StubServer.posted("snowplowEvents")[0].asJsonObject["uid"].asString)

        // The Telx adapters' signposts and the media session's events, as the mParticle SDK stored them to upload.
        StubApp.idleUntil { (mParticleEvents() - earlier.toSet()).joinToString().let { stored -> listOf("MediaItemFlow", "PlaybackSessionFlow", "Media Session Start", "Play", "Pause").all { "\"n\":\"$it\"" in stored } } }
    }
}
