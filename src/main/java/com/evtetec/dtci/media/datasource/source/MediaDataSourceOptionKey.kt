package com.evtetec.dtci.media.datasource.source

/**
 * Represents known keys [MediaItemDataSource] implementations can support
 *
 * Additional keys can be added through the [CustomOptionKey] entry.
 */
sealed class MediaDataSourceOptionKey(val key: String) {
    object PackageId: MediaDataSourceOptionKey("packageId")
    object Variant: MediaDataSourceOptionKey("variant")
    /**
     * For keys not listed above. Equality is by instance, so two keys built from the same string
     * are not equal.
     */
    class CustomOptionKey(key: String): MediaDataSourceOptionKey(key)
}
