/*
 * Parcels a selection given by from and to ints, written in that order.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import android.os.Parcelable

internal data class ParcellableTextSelection(val from: Int, val to: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(from)
        parcel.writeInt(to)
    }

    companion object CREATOR : Parcelable.Creator<ParcellableTextSelection> {
        /**
         * Kotlin evaluates arguments left to right, so the first readInt fills from and the second
         * fills to, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): ParcellableTextSelection =
            ParcellableTextSelection(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<ParcellableTextSelection?> = arrayOfNulls(size)
    }
}
