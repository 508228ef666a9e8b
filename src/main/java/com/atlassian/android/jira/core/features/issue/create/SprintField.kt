/*
 * Pairs a field key with an optional sprint so the pair can travel in an Android Parcel. The key
 * is written first and must read back non-null; the sprint is a nested Parcelable that may be
 * null. The companion serves as the Parcelable creator and also holds a factory that accepts a
 * null key.
 */
package com.atlassian.android.jira.core.features.issue.create

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint

data class SprintField(
    val key: String,
    val sprint: BasicSprint?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; BasicSprint's class loader lets the nested sprint
     * be resolved.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        parcel.readParcelable(BasicSprint::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeParcelable(sprint, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprintField> {
        override fun createFromParcel(parcel: Parcel): SprintField {
            return SprintField(parcel)
        }

        override fun newArray(size: Int): Array<SprintField?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns null whenever key is null: create(null, s) gives null, while create("k", null)
         * gives SprintField("k", null).
         */
        fun create(key: String?, sprint: BasicSprint?): SprintField? {
            return key?.let { SprintField(it, sprint) }
        }
    }
}
