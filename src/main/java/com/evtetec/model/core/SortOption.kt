package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * SortOptions used for sorting content
 */
@Parcelize
data class SortOption (
    val title: String,
    val value: String
): Parcelable
