/*
 * Parcels a generator's name, icon URL and optional icon resource id, writing and reading them in
 * the same order.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcel
import android.os.Parcelable

data class SmartCardGeneratorData(val name: String, val iconUrl: String, val iconResource: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        // A 0/1 flag precedes iconResource; for example 42 writes 1 then 42, while null writes 0
        // only.
        parcel.writeInt(iconResource?.let { 1 } ?: 0)
        if (iconResource != null) {
            parcel.writeInt(iconResource)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartCardGeneratorData> {
        override fun createFromParcel(parcel: Parcel): SmartCardGeneratorData {
            return SmartCardGeneratorData(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SmartCardGeneratorData?> {
            return arrayOfNulls(size)
        }
    }
}
