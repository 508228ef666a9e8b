/*
 * Wraps a cloud id string as an inline value class that parcels as that single string.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
public value class CloudId(public val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(value)
    }
    public companion object CREATOR : Parcelable.Creator<CloudId> {
        override fun createFromParcel(parcel: Parcel): CloudId {
            // A null string in the parcel fails the !!, so a CloudId built here never holds null.
            return CloudId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CloudId?> {
            return arrayOfNulls(size)
        }
    }
}
