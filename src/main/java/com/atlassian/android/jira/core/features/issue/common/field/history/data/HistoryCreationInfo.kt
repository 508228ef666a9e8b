/*
 * Issue creation entry for a history list, holding an optional creator, creation time and
 * description text. It can be passed as a Parcelable, and the read order in CREATOR must match the
 * write order in writeToParcel field for field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class HistoryCreationInfo(
    val creator: HistoryUser?,
    val timestamp: DateTime,
    val i18nDescription: String,
    val isAllActivityItem: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A 0/1 int flag comes before the creator so the reader knows whether creator bytes
        // follow; without it a null creator could not be read back.
        if (creator == null) writeInt(0) else {
            writeInt(1)
            creator.writeToParcel(this, flags)
        }
        writeSerializable(timestamp)
        writeString(i18nDescription)
        writeInt(if (isAllActivityItem) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryCreationInfo> =
            object : Parcelable.Creator<HistoryCreationInfo> {
                // The reads follow the write order: creator flag (plus creator if the flag is 1),
                // timestamp, description, then the all-activity flag. A null description string
                // throws here.
                override fun createFromParcel(parcel: Parcel) = HistoryCreationInfo(
                    if (parcel.readInt() == 0) null else HistoryUser.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as DateTime,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<HistoryCreationInfo>(size)
            }
    }
}
