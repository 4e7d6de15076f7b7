/*
 * Holds a card's optional display settings; premium is false unless it is given.
 */
package com.evtetec.model.core

import com.evtetec.model.prism.ItemWidth

data class Attributes(
		val decoration: String?,
		val layout: String?,
		val visibility: String?,
		val orientation: String?,
		val itemWidth: ItemWidth?,
		val premium: Boolean = false
)
