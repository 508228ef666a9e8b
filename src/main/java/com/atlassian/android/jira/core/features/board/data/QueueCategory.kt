/*
 * Enumerates queue categories, each pairing a category id with a URL section key. The enum is
 * Parcelable by writing only its constant name and reading it back with valueOf, so renaming a
 * constant breaks reading parcels written under the old name. getType maps a URL section key back
 * to its category.
 */
package com.atlassian.android.jira.core.features.board.data

import android.os.Parcel
import android.os.Parcelable

enum class QueueCategory(val categoryId: String, val urlSectionKey: String) : Parcelable {
    Queues("no-category", "queues"),
    ServiceRequest("service-request", "service-requests"),
    Incidents("incident-management", "incidents"),
    Problems("problem-management", "problems"),
    Changes("change-management", "changes");

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<QueueCategory> = object : Parcelable.Creator<QueueCategory> {
            override fun createFromParcel(parcel: Parcel): QueueCategory {
                // valueOf throws IllegalArgumentException for an unknown name, and !! throws if
                // the parcel holds a null string.
                return QueueCategory.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<QueueCategory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unknown keys fall back to Queues: getType("incidents") returns Incidents, while
         * getType("other") returns Queues.
         */
        fun getType(urlSectionKey: String): QueueCategory {
            return QueueCategory.values().find { it.urlSectionKey == urlSectionKey } ?: Queues
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
