/*
 * Holds an account's remote id as a separate type that crosses a Parcel as one string:
 * writeToParcel writes it and CREATOR reads it back in the same order.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
public value class RemoteAccountId(public val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(value)
    }
    public companion object CREATOR : Parcelable.Creator<RemoteAccountId> {
        override fun createFromParcel(parcel: Parcel): RemoteAccountId {
            // Throws NullPointerException if the parcel gives a null string where the id was
            // expected.
            return RemoteAccountId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RemoteAccountId?> {
            return arrayOfNulls(size)
        }
    }
}
