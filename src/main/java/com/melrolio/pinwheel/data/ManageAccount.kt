package com.melrolio.pinwheel.data

/**
 * Used to trigger a manage account flow.
 */
data class ManageAccount(override val id: String = "", val url: String) : ContentType
