/*
 * Holds a named toolbar toggle's active and enabled flags and lets Android parcel it. Fields are
 * written as name, active, enabled, with the booleans stored as ints. CREATOR must read them back
 * in that same order.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Toggle(
    val name: String,
    val active: Boolean = false,
    val enabled: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Toggle> {
        override fun createFromParcel(parcel: Parcel): Toggle {
            // Any nonzero int reads as true, and a null name throws here.
            return Toggle(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Toggle?> {
            return arrayOfNulls(size)
        }
    }
}
