/*
 * Holds the title, subtitle and description ints for the local authentication prompt, and carries
 * them across a Parcel. Each nullable field is written as a presence marker followed by its value
 * only when present.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class LocalAuthPromptInfo(
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null,
    @StringRes val description: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalAuthPromptInfo> {
        override fun createFromParcel(parcel: Parcel): LocalAuthPromptInfo {
            // Each nullable field reads its marker first and then reads a value only if the marker
            // is nonzero. Left-to-right argument evaluation keeps the reads aligned with
            // writeToParcel.
            return LocalAuthPromptInfo(
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LocalAuthPromptInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        // For example, a subtitle of null and a description of 7 write the title, then 0, then 1
        // and 7, four ints in all.
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subtitle)
        }
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(description)
        }
    }
}
