/*
 * Plain value holder whose five fields are all nullable and have no defaults.
 */
package com.evtetec.model.core

data class DetailTag(
    val format: String?,
    val quantity: Int?,
    val title: String?,
    val type: String?,
    val dateFormat: String?
)
