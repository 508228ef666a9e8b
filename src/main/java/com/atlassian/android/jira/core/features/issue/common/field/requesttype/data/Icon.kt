/*
 * Holds the optional links for a request type icon, read from the "_links" JSON key. It is passed
 * through a Parcel by nesting the Links object's own parcelable form.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Icon(
        @SerializedName("_links") val links: Links?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(links, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null links value written by writeParcelable reads back as null here, so an icon without
     * links survives the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Links>(Links::class.java.classLoader)) {
    }

    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            return Icon(parcel)
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }
}
