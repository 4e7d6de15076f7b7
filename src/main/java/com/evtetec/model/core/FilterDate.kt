/*
 * Represents a date filter at year, year-month or year-month-day precision. Each variant is
 * parcelled by writing its int fields in order and is rebuilt through its CREATOR. A variant
 * compares only with its own kind, field by field from the year downward.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

sealed class FilterDate : Parcelable {
    data class Year(val year: Int) : FilterDate(), Comparable<Year> {
        /**
         * Orders by year alone, so 2020 sorts before 2021.
         */
        override fun compareTo(other: Year) = year.compareTo(other.year)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the year is written, so createFromParcel reads exactly one int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(year)
        }

        class Creator : Parcelable.Creator<Year> {
            override fun createFromParcel(parcel: Parcel): Year {
                return Year(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Year?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
             * requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Year> = Creator()
        }
    }

    data class YearMonth(val year: Int, val month: Int) : FilterDate(), Comparable<YearMonth> {
        /**
         * Month decides only when the years tie: (2020, 12) sorts before (2021, 1), and (2021, 3)
         * sorts after (2021, 2).
         */
        override fun compareTo(other: YearMonth): Int {
            val cy = year.compareTo(other.year)
            return if (cy != 0) {
                cy
            } else {
                month.compareTo(other.month)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Year is written before month, and createFromParcel reads them back in that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(year)
            out.writeInt(month)
        }

        class Creator : Parcelable.Creator<YearMonth> {
            override fun createFromParcel(parcel: Parcel): YearMonth {
                // Arguments are evaluated left to right, so the first int read becomes year and
                // the second month.
                return YearMonth(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<YearMonth?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearMonth> = Creator()
        }
    }

    data class YearMonthDay(val year: Int, val month: Int, val day: Int) : FilterDate(), Comparable<YearMonthDay> {
        /**
         * Returns the first nonzero result among year, month and day. For example, (2021, 5, 9)
         * against (2021, 5, 12) falls through to the days and gives a negative value.
         */
        override fun compareTo(other: YearMonthDay): Int {
            val cy = year.compareTo(other.year)
            val result = if (cy == 0) {
                val cm = month.compareTo(other.month)
                if (cm == 0) {
                    day.compareTo(other.day)
                } else {
                    cm
                }
            } else {
                cy
            }
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes year, month and day in that order, matching the three reads in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(year)
            out.writeInt(month)
            out.writeInt(day)
        }

        class Creator : Parcelable.Creator<YearMonthDay> {
            override fun createFromParcel(parcel: Parcel): YearMonthDay {
                return YearMonthDay(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<YearMonthDay?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearMonthDay> = Creator()
        }

    }
}
