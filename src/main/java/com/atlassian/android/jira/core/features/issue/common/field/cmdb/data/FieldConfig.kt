/*
 * Holds whether a field accepts multiple values, stored in a Parcel as a single int.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.data

import android.os.Parcel
import android.os.Parcelable

data class FieldConfig(
    val multiple: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads back as true, so only 0 gives false.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes true as 1 and false as 0, which matches the nonzero check in the Parcel
        // constructor.
        parcel.writeInt(
            if (multiple) {
                1
            } else {
                0
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it; CmdbObject also calls it directly when it reads a
     * nested config.
     */
    companion object CREATOR : Parcelable.Creator<FieldConfig> {
        override fun createFromParcel(parcel: Parcel): FieldConfig {
            return FieldConfig(parcel)
        }

        override fun newArray(size: Int): Array<FieldConfig?> {
            return arrayOfNulls(size)
        }
    }
}
