/*
 * Pairs a SortOption with its selected flag as a Parcelable value.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortOptionSelectionState(val data: SortOption, val selected: Boolean) : Parcelable
