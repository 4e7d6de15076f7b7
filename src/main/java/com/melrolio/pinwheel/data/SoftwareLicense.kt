package com.melrolio.pinwheel.data

/**
 * Used to trigger a SoftwareLicense flow.
 */
data class SoftwareLicense(override val id: String = "", val activityTitle: String? = null) : ContentType
