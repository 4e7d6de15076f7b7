package com.evtetec.telx.model

/**
 * [BreadCrumb] is a representation of a subscriber's event
 */
data class BreadCrumb(
    val type: String,
    val subType: String,
    val action: String,
    val timestamp: Long,
    val id: Long?,
    val raw: String?
)
