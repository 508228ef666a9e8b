/*
 * Holds a board's backlog settings (flags, custom field ids, product family, board info and first
 * column name) and writes them into an Android Parcel so they can pass between components.
 * writeToParcel and createFromParcel must use the same field order: three booleans stored as ints
 * and mixed in with strings, then two nested parcelables, then a final string.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.features.project.data.BoardInfo

data class BoardMeta(
    val isAgility: Boolean,
    val supportsParallelSprints: Boolean,
    val rankingCustomField: String?,
    val sprintCustomField: String?,
    val sprintsEnabled: Boolean,
    val productFamily: ProductFamily,
    val boardInfo: BoardInfo,
    val firstColumnName: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (isAgility) 1 else 0)
        parcel.writeInt(if (supportsParallelSprints) 1 else 0)
        parcel.writeString(rankingCustomField)
        parcel.writeString(sprintCustomField)
        parcel.writeInt(if (sprintsEnabled) 1 else 0)
        // Both nested values are read back with this class's loader and forced non-null, so
        // reading a null here throws.
        parcel.writeParcelable(productFamily, flags)
        parcel.writeParcelable(boardInfo, flags)
        parcel.writeString(firstColumnName)
    }

    companion object CREATOR : Parcelable.Creator<BoardMeta> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them; reordering either side
         * mixes up the values.
         */
        override fun createFromParcel(parcel: Parcel): BoardMeta = BoardMeta(
            isAgility = parcel.readInt() != 0,
            supportsParallelSprints = parcel.readInt() != 0,
            rankingCustomField = parcel.readString(),
            sprintCustomField = parcel.readString(),
            sprintsEnabled = parcel.readInt() != 0,
            productFamily = parcel.readParcelable(BoardMeta::class.java.classLoader)!!,
            boardInfo = parcel.readParcelable(BoardMeta::class.java.classLoader)!!,
            firstColumnName = parcel.readString()
        )

        override fun newArray(size: Int): Array<BoardMeta?> = arrayOfNulls(size)
    }
}
