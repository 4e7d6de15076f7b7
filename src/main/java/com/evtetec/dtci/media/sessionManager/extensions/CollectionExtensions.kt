/*
 * Drops entries whose value is null from a map, so the returned map's value type is non-null.
 */
package com.evtetec.dtci.media.sessionManager.extensions

internal fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    entries.mapNotNull { (k, v) -> if (v != null) k to v else null }.toMap()
