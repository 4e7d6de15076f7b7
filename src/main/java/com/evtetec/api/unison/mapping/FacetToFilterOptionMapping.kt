/*
 * Turns a list of layout facets into filter options for display, choosing the filter kind from
 * each facet's selection type string and dropping any facet that cannot be built. Top-level facets
 * may be toggles, year ranges, extended date ranges or groups, while the options inside a group
 * may be any of these except another group. All kinds go through shared creator functions that
 * require a non-blank title and query name, then check their range values. Any invalid input
 * yields null and is skipped rather than raised as an error.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.entity.layout.FacetOption
import com.evtetec.api.unison.entity.layout.FacetRange
import com.evtetec.extension.takeUnlessNullOrBlank
import com.evtetec.extension.toIntOrNull
import com.evtetec.model.core.FilterDate
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.YearRange

//region Constants
// selection type
private const val FILTER_TOGGLE_SELECTION_TYPE = "toggle"
private const val FILTER_YEAR_RANGE_SELECTION_TYPE = "dateRange"

// dateRange configuration
private const val FILTER_CONFIGURATION_YEAR = "year"
private const val FILTER_CONFIGURATION_MONTH_YEAR = "monthYear"

private const val FILTER_GROUP_SELECTION_TYPE = "group"
private const val FILTER_DATE_RANGE_SELECTION_TYPE = "extendedDateRange"
//endregion

internal fun List<Facet>.toFilterOptions(): List<FilterOption> {
    val filterOptions = mutableListOf<FilterOption>()
    // Facets whose conversion returns null are left out, so the result keeps input order but may
    // be shorter than the input, or empty.
    forEach { facet ->
        facet.toFilterOption()?.let {
            filterOptions.add(it)
        }
    }
    return filterOptions
}

/**
 * Any unknown or null selection type gives null, which removes the facet from the result.
 */
private fun Facet.toFilterOption(): FilterOption? = when (selectionType) {
    FILTER_TOGGLE_SELECTION_TYPE -> toFilterOptionCheckBox()
    FILTER_YEAR_RANGE_SELECTION_TYPE -> toFilterOptionYearRange()
    FILTER_GROUP_SELECTION_TYPE -> toFilterOptionGroup()
    FILTER_DATE_RANGE_SELECTION_TYPE -> toFilterOptionDateRange()
    else -> null
}

private fun Facet.toFilterOptionGroup(): FilterOption.Group? {
    val filterTitle = text.takeUnlessNullOrBlank()
    // Options that fail conversion are dropped one by one, so a group keeps only its valid
    // members.
    val filterGroup = options?.mapNotNull { item ->
        item.toFilter()
    }

    // at least one valid option required to be displayed
    return if (filterTitle == null || filterGroup.isNullOrEmpty()) {
        null
    } else {
        // create filter
        FilterOption.Group(filterTitle, filterGroup)
    }
}

/**
 * When the facet has no id, its hashCode string is used as the id.
 */
private fun Facet.toFilterOptionCheckBox(): FilterOption.CheckBox? =
    createFilterOptionCheckBox(id ?: hashCode().toString(), text, queryName)

private fun Facet.toFilterOptionYearRange(): FilterOption.YearRange? =
    createFilterOptionYearRange(id ?: hashCode().toString(), text, queryName, range)

private fun Facet.toFilterOptionDateRange(): FilterOption.DateRange? =
    createFilterOptionDateRange(id ?: hashCode().toString(), text, queryName, configuration, range)

/**
 * There is no group branch here, so a group inside a group yields null and is dropped.
 */
private fun FacetOption.toFilter(): FilterOption.Standard? = when (selectionType) {
    FILTER_TOGGLE_SELECTION_TYPE -> toFilterOptionCheckBox()
    FILTER_YEAR_RANGE_SELECTION_TYPE -> toFilterOptionYearRange()
    FILTER_DATE_RANGE_SELECTION_TYPE -> toFilterOptionDateRange()
    else -> null
}

private fun FacetOption.toFilterOptionCheckBox(): FilterOption.CheckBox? =
    createFilterOptionCheckBox(id ?: hashCode().toString(), text, queryName)

private fun FacetOption.toFilterOptionYearRange(): FilterOption.YearRange? =
    createFilterOptionYearRange(id ?: hashCode().toString(), text, queryName, range)

private fun FacetOption.toFilterOptionDateRange() =
    createFilterOptionDateRange(id ?: hashCode().toString(), text, queryName, configuration, range)

//region Filter Creators
private fun createFilterOptionCheckBox(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?
): FilterOption.CheckBox? {
    val validatedFilterTitle = filterTitle.takeUnlessNullOrBlank()
    val validatedFilterQueryName = filterQueryName.takeUnlessNullOrBlank()

    // Both fields must pass the blank check. A missing query name rejects the filter even when its
    // title is present.
    return if (validatedFilterTitle == null || validatedFilterQueryName == null) {
        null
    } else {
        FilterOption.CheckBox(
            filterId,
            validatedFilterTitle,
            validatedFilterQueryName,
        )
    }
}

private fun createFilterOptionYearRange(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    range: FacetRange?
): FilterOption.YearRange? {
    val validatedFilterTitle = filterTitle.takeUnlessNullOrBlank()
    val validatedFilterQueryName = filterQueryName.takeUnlessNullOrBlank()
    // Bounds arrive as strings; a value that does not convert to an integer becomes null and
    // rejects the filter below.
    val min = range?.min.toIntOrNull()
    val max = range?.max.toIntOrNull()

    // The range must be strictly ascending: min "1990" and max "2020" give YearRange(1990, 2020),
    // while equal bounds such as "2020" and "2020" return null.
    return if (
        validatedFilterTitle == null ||
        validatedFilterQueryName == null ||
        min == null ||
        max == null ||
        min >= max
    ) {
        null
    } else {
        FilterOption.YearRange(
            filterId,
            validatedFilterTitle,
            validatedFilterQueryName,
            YearRange(min, max)
        )
    }
}

private fun createFilterOptionDateRange(
    id: String,
    text: String?,
    filterQueryName: String?,
    filterConfiguration: String?,
    filterRange: FacetRange?
): FilterOption.DateRange? {
    val validatedFilterTitle = text.takeUnlessNullOrBlank()
    val validatedFilterQueryName = filterQueryName.takeUnlessNullOrBlank()
    // The configuration decides whether the bounds are read as years or as year-month pairs.
    val dateRange = filterRange?.toDateRange(filterConfiguration)

    return if (validatedFilterTitle == null || validatedFilterQueryName == null || dateRange == null) {
        null
    } else {
        FilterOption.DateRange(
            id,
            validatedFilterTitle,
            validatedFilterQueryName,
            dateRange,
        )
    }
}

private fun FacetRange?.toDateRange(
    filterConfiguration: String?
): FilterDateRange<FilterDate>? {
    val min = this?.min?.toFilterDate(filterConfiguration)
    val max = this?.max?.toFilterDate(filterConfiguration)

    // both dates must be of the same kind and in ascending order
    return if (min == null || min.isLessThan(max) != true || max == null) {
        null
    } else {
        FilterDateRange(min, max)
    }
}

/**
 * Dates are compared only within the same kind; any other pairing, including a null other, yields
 * null instead of a Boolean.
 */
private fun FilterDate.isLessThan(other: FilterDate?): Boolean? = when (this) {
    is FilterDate.Year -> when (other) {
        is FilterDate.Year -> this < other
        else -> null
    }
    is FilterDate.YearMonth -> when (other) {
        is FilterDate.YearMonth -> this < other
        else -> null
    }
    else -> null
}

private fun String.toFilterDate(
    filterConfiguration: String?
): FilterDate? {
    val dateParts = try {
        // A string such as "2021-03" becomes [2021, 3]; any part that is not an integer throws,
        // and the whole date becomes null.
        split("-").map { it.toInt() }
    } catch (e: NumberFormatException) {
        return null
    }

    val firstDatePart = dateParts.getOrNull(0)
    val secondDatePart = dateParts.getOrNull(1)

    // With "year", "2021-03" gives Year(2021) and the second part is ignored. With "monthYear",
    // both parts must be present, so "2021" alone returns null.
    return when {
        filterConfiguration == FILTER_CONFIGURATION_YEAR && firstDatePart != null ->
            FilterDate.Year(firstDatePart)

        filterConfiguration == FILTER_CONFIGURATION_MONTH_YEAR &&
            firstDatePart != null &&
            secondDatePart != null ->
            FilterDate.YearMonth(firstDatePart, secondDatePart)

        else -> null
    }
}
//endregion
