/*
 * A Parcelable with no fields. Writing stores one int and reading consumes that one int, so the
 * write and read sides each move the parcel by the same amount and later data stays aligned.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import android.os.Parcelable

internal class ParcellableAllSelection : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1) // placeholder value, read back and ignored
    }

    companion object CREATOR : Parcelable.Creator<ParcellableAllSelection> {
        override fun createFromParcel(parcel: Parcel): ParcellableAllSelection = ParcellableAllSelection().also {
            parcel.readInt()
        }

        override fun newArray(size: Int): Array<ParcellableAllSelection?> = arrayOfNulls(size)
    }
}
