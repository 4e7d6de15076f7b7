/*
 * Defines the argument payload for each screen as a closed set of subtypes, so a `when` over
 * FragmentArguments can cover every case without an else branch. Data classes carry per-screen
 * values, and objects stand for screens that take none.
 */
package com.evtetec.navigation

import android.os.Parcelable
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.FilterOptionSelectionState
import com.evtetec.model.core.SortOption
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.model.prism.PrismContentConfiguration
import kotlinx.parcelize.Parcelize

sealed class FragmentArguments {
    /**
     * Because `recirculationHeaderStyle` comes first and has a default, callers who omit it must
     * pass `uid` and `peekHeight` by name.
     */
    data class Recirculation(
        val recirculationHeaderStyle: RecirculationHeaderStyle = RecirculationHeaderStyle.FULL,
        val uid: String,
        val peekHeight: Int,
        val title: String = ""
    ) : FragmentArguments() {
        enum class RecirculationHeaderStyle {
            FULL,
            COMPACT,
            TITLE_ONLY,
            OFFLINE
        }
    }

    data class EntityLayout(
        val id: String
    ) : FragmentArguments()

    /**
     * The filter and sort lists default to empty.
     */
    data class ComponentFeed(
        val url: Url,
        val filterOptions: List<FilterOption> = listOf(),
        val sortOptions: List<SortOption> = listOf(),
        val prismContentConfiguration: PrismContentConfiguration
    ) : FragmentArguments() {
        /**
         * Only this nested type is Parcelable: either no string (FromConfiguration) or an explicit
         * `url`.
         */
        sealed class Url : Parcelable {
            @Parcelize
            object FromConfiguration : Url()

            @Parcelize
            data class FromStringComponentFeed(
                val url: String
            ) : Url()
        }
    }

    data class FilterMenu(
        val filters: List<FilterOptionSelectionState>
    ) : FragmentArguments()

    data class SortMenu(
        val sortOptions: List<SortOptionSelectionState>
    ) : FragmentArguments()

    /**
     * Each object is a single shared instance, so comparing two Settings arguments always yields
     * equal.
     */
    object Settings : FragmentArguments()

    object Magazine : FragmentArguments()
    object Library : FragmentArguments()

    object Search : FragmentArguments()

    object Account : FragmentArguments()
}
