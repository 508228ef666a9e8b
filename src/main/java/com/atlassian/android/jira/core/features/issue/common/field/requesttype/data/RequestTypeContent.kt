/*
 * Describes one request type: its numeric id, required name, optional description and icon, and
 * the optional issue type id and practice. The type is passed through a Parcel field by field, and
 * the nested icon uses its own parcelable form. The name is the only nullable read that is
 * rejected. The two optional trailing fields default to null when JSON omits them.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestTypeContent(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String?,
        @SerializedName("icon") val icon: Icon?,
        @SerializedName("issueTypeId") val issueTypeId: Long? = null,
        @SerializedName("practice") val practice: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order (id, name, description, icon, issue type id, practice) must match the read order in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeParcelable(icon, flags)
        // writeValue records a type marker before the number, so a null issue type id can be told
        // apart from any real value when read back.
        parcel.writeValue(issueTypeId)
        parcel.writeString(practice)
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            requireNotNull(parcel.readString()),
            parcel.readString(),
            parcel.readParcelable<Icon>(Icon::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString()) {
    }

    companion object CREATOR : Parcelable.Creator<RequestTypeContent> {
        override fun createFromParcel(parcel: Parcel): RequestTypeContent {
            return RequestTypeContent(parcel)
        }

        override fun newArray(size: Int): Array<RequestTypeContent?> {
            return arrayOfNulls(size)
        }
    }
}
