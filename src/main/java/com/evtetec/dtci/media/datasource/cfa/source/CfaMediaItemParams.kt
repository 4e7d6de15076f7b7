/*
 * Holds the request parameters for the media service. pathId and type go to the base class, and
 * the four other values become query parameters under fixed keys. Validity needs pathId, platform
 * and locale to be non-empty; type is not checked here, and CfaMediaItemDataSource rejects a bad
 * type later.
 */
package com.evtetec.dtci.media.datasource.cfa.source

import com.evtetec.dtci.media.datasource.source.MediaItemParams

class CfaMediaItemParams(
        pathId: String? = null,
        type: String? = null,
        platform: String? = null,
        locale: String? = null,
        containerId: String? = null,
        brand: String? = null
) : MediaItemParams(pathId, type) {

    /**
     * Values may be null when not supplied; the map holds them as given.
     */
    override val queryParams: MutableMap<String, Any?> = mutableMapOf(
            KEY_PLATFORM to platform,
            KEY_LOCALE to locale,
            KEY_CONTAINER_ID to containerId,
            KEY_BRAND to brand
    )

    // Path id, platform and locale are required for a request
    override val hasValidParams: Boolean =
            !pathId.isNullOrEmpty() && !platform.isNullOrEmpty() && !locale.isNullOrEmpty()

    override val trimEmptyQueryParams = true

    companion object {
        private const val KEY_PLATFORM = "platform"
        private const val KEY_LOCALE = "locale"
        /**
         * The wire key is hyphenated, unlike the containerId constructor parameter.
         */
        private const val KEY_CONTAINER_ID = "container-id"
        private const val KEY_BRAND = "brand"
    }
}
