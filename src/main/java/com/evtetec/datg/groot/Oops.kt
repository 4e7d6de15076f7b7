package com.evtetec.datg.groot

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode

/**
 * Base exception thrown by applications and services.
 *
 * Oops provides a way to uniformly manage and contain `Throwable` and `Exception` raised by
 * internal logic and external APIs. An Oops may derive from another exception and will
 * generally include instrumentation that maps the exception's origins.
 *
 * @param message Simple message describing Oops.
 * @param cause   `Throwable` that invoked the instantiation of the Oops.
 *
 * @constructor Oops instances may be instantiated directly.
 *
 * @property component Originating component in which the Oops was detected.
 * @property element   Element of the component that had caused the Oops.
 * @property errorCode Those generally raised by c functions (e.g., malloc).
 */
@SuppressWarnings("UNUSED")
open class Oops(
    message: String? = null,
    cause: Throwable? = null,
    var component: Component? = null,
    var element: Element? = null,
    var errorCode: ErrorCode? = null
) : Exception(message, cause), Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: message, then component, element, errorCode
     * ordinals, with -1 meaning null. The cause is never parcelled, so a restored Oops has none.
     */
    constructor(source: Parcel) : this(source.readString()) {
        source.readInt().let {
            // Values are stored as ordinals, so the enum constant order must be the same on the
            // writing and reading sides.
            component = if (it < 0) null else Component.values()[it]
        }

        source.readInt().let {
            element = if (it < 0) null else Element.values()[it]
        }

        source.readInt().let {
            errorCode = if (it < 0) null else ErrorCode.values()[it]
        }
    }

    fun instrumentationCode(): String {
        return "$component - $element - $errorCode"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.message)

        // `also` returns the non-null receiver, so the run block executes only when the field is
        // null.
        component?.also {
            dest.writeInt(it.ordinal)
        } ?: run {
            dest.writeInt(-1)
        }

        element?.also {
            dest.writeInt(it.ordinal)
        } ?: run {
            dest.writeInt(-1)
        }

        errorCode?.also {
            dest.writeInt(it.ordinal)
        } ?: run {
            dest.writeInt(-1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass never equals a base Oops with the same fields.
        if (javaClass != other?.javaClass) return false
        other as Oops
        // The cause and stack trace take no part in equality.
        if (message != other.message) {
            return false
        }
        if (component != other.component) {
            return false
        }
        if (element != other.element) {
            return false
        }
        if (errorCode != other.errorCode) {
            return false
        }

        return true
    }

    /**
     * The message is left out, which still keeps equal objects at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = component?.hashCode() ?: 0
        result = 31 * result + (element?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Oops> = object : Parcelable.Creator<Oops> {
            override fun createFromParcel(source: Parcel): Oops {
                return Oops(source)
            }

            override fun newArray(size: Int): Array<Oops?> {
                return arrayOfNulls(size)
            }
        }
    }
}
