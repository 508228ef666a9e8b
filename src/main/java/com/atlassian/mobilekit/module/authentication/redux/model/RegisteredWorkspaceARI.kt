/*
 * Gives a registered workspace ARI string its own type, parcelled as one string. AuthWorkspace
 * holds it as nullable, so a missing ARI is a null reference rather than an empty value.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
public value class RegisteredWorkspaceARI(public val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(value)
    }
    public companion object CREATOR : Parcelable.Creator<RegisteredWorkspaceARI> {
        override fun createFromParcel(parcel: Parcel): RegisteredWorkspaceARI {
            // The read must mirror writeToParcel's single writeString; `!!` turns a null read into
            // an exception.
            return RegisteredWorkspaceARI(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegisteredWorkspaceARI?> {
            return arrayOfNulls(size)
        }
    }
}
