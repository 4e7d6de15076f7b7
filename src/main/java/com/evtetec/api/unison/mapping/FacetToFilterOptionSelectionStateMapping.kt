/*
 * Converts raw facets from the API into filter option selection states, dropping anything that
 * cannot be fully built. Each top-level facet is routed by its selection type: "group" facets
 * become a Group of mapped options, and "toggle" facets become a CheckBox. Nested options can also
 * become year ranges or date ranges. Each builder returns null on a blank title, a blank query
 * name or an unusable range, and nulls are discarded at every level, so a group with no surviving
 * options disappears too.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.FacetOption
import com.evtetec.api.unison.raw.FacetRange
import com.evtetec.extension.orFalse
import com.evtetec.extension.toIntOrNull
import com.evtetec.model.core.FilterDate
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.FilterOptionSelectionState
import com.evtetec.model.core.YearRange

private const val FILTER_CONFIGURATION_MONTH_YEAR = "monthYear"
private const val FILTER_CONFIGURATION_YEAR = "year"
private const val FILTER_DATE_RANGE_SELECTION_TYPE = "extendedDateRange"
private const val FILTER_GROUP_SELECTION_TYPE = "group"
private const val FILTER_TOGGLE_SELECTION_TYPE = "toggle"
private const val FILTER_YEAR_RANGE_SELECTION_TYPE = "dateRange"

/**
 * The surviving facets keep their order, and a facet that maps to null is removed from the list.
 */
internal fun List<Facet>.toFilterOptionSelectionStateList(): List<FilterOptionSelectionState> =
    mapNotNull { it.toFilterOptionSelectionState() }

private fun Facet.toFilterOptionSelectionState() =
    when (selectionType) {
        FILTER_GROUP_SELECTION_TYPE -> toFilterOptionSelectionStateGroup()
        FILTER_TOGGLE_SELECTION_TYPE -> toFilterOptionSelectionStateCheckBox()
        // Range selection types are accepted only on nested options, so at top level they map to
        // null just like unknown types.
        FILTER_YEAR_RANGE_SELECTION_TYPE -> null
        FILTER_DATE_RANGE_SELECTION_TYPE -> null
        else -> null
    }

private fun Facet.toFilterOptionSelectionStateGroup(): FilterOptionSelectionState.Group? {
    val title = text?.takeIf { it.isNotBlank() }
    // Null entries in options are skipped, and nested "group" options map to null, so groups never
    // nest more than one level deep.
    val filterOptions = options?.mapNotNull { it?.toFilterOptionSelectionState() }
    // A group needs a non-blank title and at least one mappable option, so an empty or all-invalid
    // option list drops the whole group.
    return if (title == null || filterOptions.isNullOrEmpty()) {
        null
    } else {
        FilterOptionSelectionState.Group(
            title = title,
            options = filterOptions
        )
    }
}

/**
 *  Top level filter option can be a checkbox.
 */
private fun Facet.toFilterOptionSelectionStateCheckBox() =
    createFilterOptionSelectionStateCheckBox(
        filterTitle = text,
        filterId = id,
        filterQueryName = queryName,
        filterSelected = selected
    )

private fun FacetOption.toFilterOptionSelectionState() =
    when (selectionType) {
        FILTER_GROUP_SELECTION_TYPE -> null
        FILTER_TOGGLE_SELECTION_TYPE -> toFilterOptionSelectionStateCheckBox()
        FILTER_DATE_RANGE_SELECTION_TYPE -> toFilterOptionSelectionStateDateRange()
        FILTER_YEAR_RANGE_SELECTION_TYPE -> toFilterOptionSelectionStateYearRange()
        else -> null
    }

private fun FacetOption.toFilterOptionSelectionStateCheckBox() =
    createFilterOptionSelectionStateCheckBox(
        filterTitle = text,
        filterId = id,
        filterQueryName = queryName,
        filterSelected = selected
    )

private fun FacetOption.toFilterOptionSelectionStateYearRange() =
    createFilterOptionSelectionStateYearRange(
        filterId = id ?: this.hashCode().toString(),
        filterTitle = text,
        filterQueryName = queryName,
        filterRange = range,
        filterSelectedRange = selectedRange
    )

private fun FacetOption.toFilterOptionSelectionStateDateRange() =
    createFilterOptionSelectionStateDateRange(
        filterId = id ?: this.hashCode().toString(),
        filterTitle = text,
        filterQueryName = queryName,
        filterConfiguration = configuration,
        filterRange = range,
        filterSelectedRange = selectedRange
    )

private fun createFilterOptionSelectionStateYearRange(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    filterRange: FacetRange?,
    filterSelectedRange: FacetRange?
): FilterOptionSelectionState.YearRange? {
    val title = filterTitle.takeIf { !it.isNullOrBlank() }
    val queryName = filterQueryName.takeIf { !it.isNullOrBlank() }
    val minYear = filterRange?.min?.toIntOrNull()
    val maxYear = filterRange?.max?.toIntOrNull()
    val selectedMinYear = filterSelectedRange?.min?.toIntOrNull()
    val selectedMaxYear = filterSelectedRange?.max?.toIntOrNull()
    // The bounds must be strictly increasing, so a min of "2000" with a max of "2000" yields no
    // option, while "1990" and "2020" give the range 1990 to 2020.
    return if (title == null || queryName == null || minYear == null || maxYear == null || minYear >= maxYear) {
        null
    } else {
        FilterOptionSelectionState.YearRange(
            data = FilterOption.YearRange(
                id = filterId,
                title = title,
                queryName = queryName,
                range = YearRange(min = minYear, max = maxYear)
            ),
            currentRange = if (selectedMinYear == null || selectedMaxYear == null) {
                null
            } else {
                YearRange(min = selectedMinYear, max = selectedMaxYear)
            }
        )
    }
}

private fun createFilterOptionSelectionStateDateRange(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    filterConfiguration: String?,
    filterRange: FacetRange?,
    filterSelectedRange: FacetRange?
): FilterOptionSelectionState.DateRange? {
    val title = filterTitle.takeIf { !it.isNullOrBlank() }
    val queryName = filterQueryName.takeIf { !it.isNullOrBlank() }
    val dateRange = filterRange.toDateRange(filterConfiguration)
    // The selected range goes through the same parsing and ordering check as the full range, so a
    // reversed or malformed selection becomes null while the option itself is still built.
    val selectedDateRange = filterSelectedRange.toDateRange(filterConfiguration)
    return if (title == null || queryName == null || dateRange == null) {
        null
    } else {
        FilterOptionSelectionState.DateRange(
            data = FilterOption.DateRange(
                id = filterId,
                title = title,
                queryName = queryName,
                range = dateRange
            ),
            selectedRange = selectedDateRange
        )
    }
}

private fun FacetRange?.toDateRange(
    filterConfiguration: String?
): FilterDateRange<FilterDate>? {
    val minDate = this?.min?.toFilterDate(filterConfiguration)
    val maxDate = this?.max?.toFilterDate(filterConfiguration)
    // A range needs both ends parsed and the min strictly before the max, so with "monthYear" a
    // range from "2020-03" to "2020-01" fails and null is returned.
    return if (minDate == null || maxDate == null || minDate.isLessThan(maxDate) != true) {
        null
    } else {
        FilterDateRange(minDate, maxDate)
    }
}

/**
 * Returns null when the two dates are different kinds, because only Year-to-Year and
 * YearMonth-to-YearMonth comparisons are defined.
 */
private fun FilterDate.isLessThan(filterDate: FilterDate) =
    when {
        this is FilterDate.Year && filterDate is FilterDate.Year ->
            this < filterDate

        this is FilterDate.YearMonth && filterDate is FilterDate.YearMonth ->
            this < filterDate

        else -> null
    }

private fun String.toFilterDate(filterConfiguration: String?): FilterDate? {
    // Every dash-separated segment must parse as an Int, so "2020-ab" returns null before the
    // configuration is checked.
    val dateSegments = try {
        split("-")
            .map { it.toInt() }
    } catch (numberFormatException: NumberFormatException) {
        return null
    }
    val year = dateSegments.getOrNull(index = 0)
    val month = dateSegments.getOrNull(index = 1)
    return when {
        // Under "year" only the first segment is used, so "2020-05" becomes Year 2020. Under
        // "monthYear" at least two segments are needed, so "2020" gives null and "2020-05-17"
        // gives year 2020, month 5. A null or other configuration yields null.
        filterConfiguration.equals(other = FILTER_CONFIGURATION_YEAR) &&
            year != null ->
            FilterDate.Year(year = year)

        filterConfiguration.equals(other = FILTER_CONFIGURATION_MONTH_YEAR) &&
            year != null &&
            month != null ->
            FilterDate.YearMonth(year = year, month = month)

        else -> null
    }
}

private fun createFilterOptionSelectionStateCheckBox(
    filterTitle: String?,
    filterId: String?,
    filterQueryName: String?,
    filterSelected: Boolean?
): FilterOptionSelectionState.CheckBox? {
    // Convert allowed nullable/optional filter properties into non-nullable/non-optional values
    val title = filterTitle.takeIf { !it.isNullOrBlank() }
    val id = filterId.takeIf { !it.isNullOrBlank() }
    val queryName = filterQueryName.takeIf { !it.isNullOrBlank() }

    // A checkbox is built only when the title, id and query name are all non-blank; otherwise null
    // is returned and the caller's mapNotNull drops it.
    return if (title != null && id != null && queryName != null) {
        FilterOptionSelectionState.CheckBox(
            data = FilterOption.CheckBox(
                id = id,
                title = title,
                queryName = queryName
            ),
            selected = filterSelected.orFalse()
        )
    } else {
        null
    }
}
