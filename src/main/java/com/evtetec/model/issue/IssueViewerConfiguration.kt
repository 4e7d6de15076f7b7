/*
 * Holds the issue viewer's settings and turns two of them into a scroll orientation. It also
 * writes itself to an Android Parcel and reads itself back by hand. writeToParcel and
 * CREATOR.createFromParcel read and write the same fields in the same order. Each boolean travels
 * as an int of 1 or 0. The nested menu configuration is written inline in the middle of the
 * sequence.
 */
package com.evtetec.model.issue

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class IssueViewerConfiguration(
    val hasPanelMode: Boolean = false,
    val verticalScrollingEnabled: Boolean = false,
    val autoHide: Boolean = true,
    val autoHideDelay: Int = 3000,
    val fitWidthInLandscape: Boolean = false,
    val issueViewerMenuConfiguration: IssueViewerMenuConfiguration = IssueViewerMenuConfiguration(),
    val showPublishedDateAsTableOfContentsTitle: Boolean = true,
    val recirculationEnabled: Boolean = false,
    val loadAdjacentPages: Boolean = false

) : Parcelable {

    /**
     * Gives VERTICAL only when verticalScrollingEnabled and verticalScroll are both true; for
     * example, enabled false with verticalScroll true still gives HORIZONTAL.
     */
    fun issueViewerOrientation(verticalScroll: Boolean = false): IssueViewerOrientation {
        return if (verticalScrollingEnabled)
            if (verticalScroll) IssueViewerOrientation.VERTICAL else IssueViewerOrientation.HORIZONTAL
        else IssueViewerOrientation.HORIZONTAL
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are positional, so this write order must match createFromParcel exactly;
     * adding, removing or reordering a field here without the same change there shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.hasPanelMode) 1 else 0)
        parcel.writeInt(if (this.verticalScrollingEnabled) 1 else 0)
        parcel.writeInt(if (this.autoHide) 1 else 0)
        parcel.writeInt(this.autoHideDelay)
        parcel.writeInt(if (this.fitWidthInLandscape) 1 else 0)
        // The menu configuration's fields go into this same parcel, between fitWidthInLandscape
        // and showPublishedDateAsTableOfContentsTitle, where its generated creator reads them
        // back.
        this.issueViewerMenuConfiguration.writeToParcel(parcel, flags)
        parcel.writeInt(if (this.showPublishedDateAsTableOfContentsTitle) 1 else 0)
        parcel.writeInt(if (this.recirculationEnabled) 1 else 0)
        parcel.writeInt(if (this.loadAdjacentPages) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IssueViewerConfiguration> {
        override fun createFromParcel(parcel: Parcel): IssueViewerConfiguration {
            // Any nonzero int reads as true, and reads follow the same order as writeToParcel.
            return IssueViewerConfiguration(
                hasPanelMode = parcel.readInt() != 0,
                verticalScrollingEnabled = parcel.readInt() != 0,
                autoHide = parcel.readInt() != 0,
                autoHideDelay = parcel.readInt(),
                fitWidthInLandscape = parcel.readInt() != 0,
                issueViewerMenuConfiguration = parcelableCreator<IssueViewerMenuConfiguration>().createFromParcel(
                    parcel
                ),
                showPublishedDateAsTableOfContentsTitle = parcel.readInt() != 0,
                recirculationEnabled = parcel.readInt() != 0,
                loadAdjacentPages = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IssueViewerConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
