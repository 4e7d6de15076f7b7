/*
 * Formatting helpers: the current time as a timestamp with milliseconds and zone offset, and a
 * list of strings joined with a comma and a space.
 */
package com.evtetec.dtci.cuento.telx.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())

fun List<String>.toFormattedString(): String = joinToString(", ")
