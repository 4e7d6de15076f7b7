/*
 * Records which filter options are picked, with one subtype per option kind plus a Group that
 * nests other states, and writes each to an Android Parcel and rebuilds it from one. Leaf subtypes
 * take their id from the wrapped option; CheckBox stores selected as a flag, while the range
 * subtypes derive it from whether a range is set. Group uses its title as id and counts as
 * selected when any child is. Each writeToParcel writes fields in the same order its CREATOR reads
 * them back, with an int marker before an optional range, so the two must always change together.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * Selection state of a filter option.
 */
sealed class FilterOptionSelectionState : Parcelable {
    abstract val id: String
    abstract val selected: Boolean

    data class CheckBox(
        val data: FilterOption.CheckBox,
        override val selected: Boolean = false
    ) : FilterOptionSelectionState() {
        override val id: String get() = data.id
        companion object CREATOR : Parcelable.Creator<CheckBox> {
            override fun createFromParcel(parcel: Parcel) = CheckBox(
                FilterOption.CheckBox.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            data.writeToParcel(this, flags)
            writeInt(if (selected) 1 else 0)
        }
    }

    data class DateRange(
        val data: FilterOption.DateRange,
        val selectedRange: FilterDateRange<out FilterDate>? = null
    ) : FilterOptionSelectionState() {
        override val id: String get() = data.id
        override val selected: Boolean get() = selectedRange != null

        companion object CREATOR : Parcelable.Creator<DateRange> {
            override fun createFromParcel(parcel: Parcel) = DateRange(
                FilterOption.DateRange.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    FilterDateRange.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<DateRange?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            data.writeToParcel(this, flags)
            // The let block returns Unit, which is non-null, so the elvis branch writes the 0
            // marker only when selectedRange is null.
            selectedRange?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    data class YearRange(
        val data: FilterOption.YearRange,
        val currentRange: com.evtetec.model.core.YearRange? = null
    ) : FilterOptionSelectionState() {
        override val id: String get() = data.id
        override val selected: Boolean get() = currentRange != null

        companion object CREATOR : Parcelable.Creator<YearRange> {
            override fun createFromParcel(parcel: Parcel) = YearRange(
                FilterOption.YearRange.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    com.evtetec.model.core.YearRange.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<YearRange?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            data.writeToParcel(this, flags)
            currentRange?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    data class Group(
        val title: String,
        val options: List<FilterOptionSelectionState>
    ) : FilterOptionSelectionState() {
        override val id: String get() = title
        /**
         * An empty group is never selected; a nested Group child counts through its own selected.
         */
        override val selected: Boolean get() = options.any { it.selected }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                val title = parcel.readString()!!
                val groupSize = parcel.readInt()
                val list = ArrayList<FilterOptionSelectionState?>(groupSize)
                repeat(groupSize) {
                    // writeParcelable stores each child's class, so mixed subtypes and nested
                    // groups can be rebuilt; Group's class loader is used to find them.
                    list.add(parcel.readParcelable<FilterOptionSelectionState>(Group::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return Group(title, list as List<FilterOptionSelectionState>)
            }

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(title)
            // The count is written first so createFromParcel knows how many children to read; a
            // group with two checkboxes writes title, 2, then two parcelables.
            writeInt(options.size)
            options.forEach {
                writeParcelable(it, flags)
            }
        }
    }
}
