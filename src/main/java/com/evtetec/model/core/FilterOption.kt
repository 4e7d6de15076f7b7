/*
 * Models search filter choices that Android can pass between components as Parcelables. Each
 * concrete option writes itself in writeToParcel and is rebuilt by its nested Creator, which must
 * read fields in exactly the order they were written. Standard options write id, title and
 * queryName as strings, and the range options then add their range's own parcel data. A Group
 * writes its title, the option count and each option through writeParcelable, so reading it back
 * needs each subclass to expose a static CREATOR.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter option: either a single standard option or a compound group of standard options.
 */
sealed class FilterOption : Parcelable {

    /**
     * Leaf options with an id, a display title and a query name; only these can sit inside a
     * Group, so groups never nest.
     */
    sealed class Standard : FilterOption() {
        abstract val id : String
        abstract val title : String
        abstract val queryName : String
    }

    /**
     * Options built from other options; Group is the only subclass declared here.
     */
    sealed class Compound : FilterOption()

    data class CheckBox(override val id : String,
                        override val title : String,
                        override val queryName : String) : Standard() {
        override fun describeContents() = 0

        /**
         * Writes the three strings in declaration order, and createFromParcel reads them back in
         * that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
                dest.run {
                    writeString(id)
                    writeString(title)
                    writeString(queryName)
                }

        companion object {
            /**
             * JvmField makes CREATOR a plain static field, which is where Parcel looks for a
             * class's creator when readParcelable rebuilds the object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CheckBox> = Creator()
        }

        class Creator : Parcelable.Creator<CheckBox> {

            /**
             * Each non-null assertion throws if the parcel holds a null string at that position,
             * so a mismatched parcel fails here instead of producing an option with null fields.
             */
            override fun createFromParcel(source: Parcel): CheckBox =
                    CheckBox(source.readString()!!,
                             source.readString()!!,
                             source.readString()!!)

            override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)

        }

    }

    data class DateRange(override val id : String,
                         override val title : String,
                         override val queryName : String,
                         val range : FilterDateRange<out FilterDate>) : Standard() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) =
                dest.run {
                    writeString(id)
                    writeString(title)
                    writeString(queryName)
                    // The range writes its data after the three strings, and createFromParcel
                    // passes the parcel at that position to FilterDateRange.CREATOR to read it.
                    range.writeToParcel(dest, flags)
                }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateRange> = Creator()
        }

        class Creator : Parcelable.Creator<DateRange> {

            override fun createFromParcel(source: Parcel): DateRange =
                    DateRange(source.readString()!!,
                              source.readString()!!,
                              source.readString()!!,
                              FilterDateRange.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<DateRange?> = arrayOfNulls(size)

        }

    }

    /**
     * The range type uses its full package name because this class shares the simple name
     * YearRange.
     */
    data class YearRange(override val id : String,
                         override val title : String,
                         override val queryName : String,
                         val range : com.evtetec.model.core.YearRange) : Standard() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) =
                dest.run {
                    writeString(id)
                    writeString(title)
                    writeString(queryName)
                    range.writeToParcel(dest, flags)
                }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearRange> = Creator()
        }

        class Creator : Parcelable.Creator<YearRange> {

            /**
             * Reads the strings, then lets the core YearRange creator read the rest of this
             * option's data.
             */
            override fun createFromParcel(source: Parcel): YearRange =
                    YearRange(source.readString()!!,
                              source.readString()!!,
                              source.readString()!!,
                              com.evtetec.model.core.YearRange.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<YearRange?> = arrayOfNulls(size)

        }

    }

    data class Group(val title: String,
                     val options: List<Standard>) : Compound() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) =
                dest.run {
                    writeString(title)
                    writeInt(options.size)
                    // writeParcelable records each option's class name before its fields, so a
                    // list that mixes CheckBox and DateRange comes back with the same subclasses.
                    // For two check boxes, the parcel holds the title, then 2, then two
                    // class-tagged entries.
                    for (option in options) writeParcelable(option, flags)
                }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Group> = Creator()
        }

        /**
         * The count is read once as the range bound, then each readParcelable call reads one
         * option, using Group's class loader to find the subclass; a count of 0 gives an empty
         * list.
         */
        class Creator : Parcelable.Creator<Group> {

            // The option count precedes the options themselves in the parcel.
            override fun createFromParcel(source: Parcel): Group =
                    Group(source.readString()!!,
                          (0 until source.readInt()).map { source.readParcelable<Standard>(Group::class.java.classLoader)!! })

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)

        }

    }

}
