/*
 * Wraps a local account id string as an inline value class that Android can parcel as that one
 * string.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
public value class LocalAccountId(public val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(value)
    }
    public companion object CREATOR : Parcelable.Creator<LocalAccountId> {
        override fun createFromParcel(parcel: Parcel): LocalAccountId {
            // Reads back the single string written by writeToParcel. A null there fails the !!.
            return LocalAccountId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocalAccountId?> {
            return arrayOfNulls(size)
        }
    }
}
