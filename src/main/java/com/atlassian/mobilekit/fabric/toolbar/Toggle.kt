/*
 * A parcelable named toggle state: writeToParcel stores the name, then active and enabled as 1 or
 * 0, and CREATOR reads them back in that same order, treating any nonzero int as true.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Toggle(val name: String, val active: Boolean = false, val enabled: Boolean = true) : Parcelable {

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
            // A null name in the parcel throws here because of the !! check.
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
