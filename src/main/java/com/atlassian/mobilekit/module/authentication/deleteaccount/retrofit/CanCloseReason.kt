/*
 * Holds one reason with a message, a code and an optional link, and makes it Parcelable by writing
 * and reading the three strings in one fixed order.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CanCloseReason constructor(
    val message: String,
    val code: String,
    val link: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(code)
        parcel.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<CanCloseReason> {
        /**
         * Strings are read back in the order writeToParcel writes them; message and code are
         * non-null, so the !! assertions hold for parcels written here, while link may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CanCloseReason {
            return CanCloseReason(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CanCloseReason?> {
            return arrayOfNulls(size)
        }
    }
}
