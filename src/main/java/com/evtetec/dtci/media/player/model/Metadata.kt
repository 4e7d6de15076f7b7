/*
 * Holds optional asset identifiers and asset info, with sliceIndex defaulting to -1 when unset.
 */
package com.evtetec.dtci.media.player.model

data class Metadata (val assetId: String? = null, val ray: String? = null, val sliceIndex: Int = -1, val assetInfo: AssetInfo? = null)
