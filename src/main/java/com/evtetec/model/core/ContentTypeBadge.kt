package com.evtetec.model.core

/**
 * Represents a display-specific object containing information on how to stylize a content type card
 *
 * @property icon The URL used to retrieve the icon's data.
 */
data class ContentTypeBadge(val icon: String?)
