/*
 * Parcels a selection stored as one int position; writeToParcel writes that single int and
 * createFromParcel reads it back, so the following parcel data stays aligned.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import android.os.Parcelable

internal data class ParcellableNodeSelection(val pos: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pos)
    }

    companion object CREATOR : Parcelable.Creator<ParcellableNodeSelection> {
        override fun createFromParcel(parcel: Parcel): ParcellableNodeSelection =
            ParcellableNodeSelection(parcel.readInt())

        override fun newArray(size: Int): Array<ParcellableNodeSelection?> = arrayOfNulls(size)
    }
}
