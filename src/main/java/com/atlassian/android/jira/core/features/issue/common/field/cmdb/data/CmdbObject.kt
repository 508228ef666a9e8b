/*
 * A Parcelable bundle for one field, holding its list of CmdbItem entries, key, title, optional
 * FieldConfig, autocomplete URL and an availability flag. writeToParcel and the Parcel constructor
 * mirror each other step by step, each nested item or config delegating to its own parcel code.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key cmdbObjects onto cmdbItems.
 */
data class CmdbObject(
    @SerializedName("cmdbObjects") val cmdbItems: List<CmdbItem>,
    val fieldKey: String,
    val title: String,
    val fieldConfig: FieldConfig?,
    val autoCompleteUrl: String,
    val isInsightAvailable: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<CmdbItem>().apply {
            // The leading int is the item count; for example, a value of 2 makes this read two
            // CmdbItem records of four strings each.
            repeat(parcel.readInt()) {
                add(CmdbItem.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else FieldConfig.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cmdbItems.size)

        cmdbItems.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(fieldKey)
        parcel.writeString(title)

        // A 0 or 1 marker is written before the config, so the reader knows whether a FieldConfig
        // follows.
        if (fieldConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fieldConfig.writeToParcel(parcel, flags)
        }

        parcel.writeString(autoCompleteUrl)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(
            if (isInsightAvailable) {
                1
            } else {
                0
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CmdbObject> {
        override fun createFromParcel(parcel: Parcel): CmdbObject {
            return CmdbObject(parcel)
        }

        override fun newArray(size: Int): Array<CmdbObject?> {
            return arrayOfNulls(size)
        }
    }
}
