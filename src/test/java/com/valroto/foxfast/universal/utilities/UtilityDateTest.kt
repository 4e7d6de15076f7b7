/*
 * Checks UtilityDate.isAccessTokenExpired on UTC timestamps without a zone suffix, set relative to
 * the current clock, and on a string that is not a date.
 */
package com.valroto.foxfast.universal.utilities

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilityDateTest {

    /**
     * Formats now plus millis in UTC to whole seconds; for example, −60_000 gives the time one
     * minute ago.
     */
    private fun utcIn(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + millis))

    @Test
    fun tokenExpiresWhenItsUtcExpiryHasPassed() {
        // Margins of a minute and an hour keep both cases clear of second rounding and test run
        // time.
        assertTrue(UtilityDate.isAccessTokenExpired(utcIn(-60_000)))
        assertFalse(UtilityDate.isAccessTokenExpired(utcIn(3_600_000)))
    }

    @Test
    fun malformedExpiryCountsAsExpired() {
        assertTrue(UtilityDate.isAccessTokenExpired("not a date"))
    }
}
