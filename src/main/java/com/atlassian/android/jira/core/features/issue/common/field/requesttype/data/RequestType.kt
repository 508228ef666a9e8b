/*
 * Wraps the optional request type content found under the "requestType" JSON key. It passes
 * through a Parcel by nesting the content's own parcelable form, which the constructor reads back
 * with that class's loader.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestType(@SerializedName("requestType") val content: RequestTypeContent?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(content, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Content written as null reads back as null, so an empty wrapper keeps its shape after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<RequestTypeContent>(RequestTypeContent::class.java.classLoader))

    companion object CREATOR : Parcelable.Creator<RequestType> {
        override fun createFromParcel(parcel: Parcel): RequestType {
            return RequestType(parcel)
        }

        override fun newArray(size: Int): Array<RequestType?> {
            return arrayOfNulls(size)
        }
    }
}
