/*
 * Holds the account id, display name and avatar URL of a user shown in issue history. It is
 * Parcelable: it writes the three nullable strings in that order and reads them back in the same
 * order through CREATOR.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import android.os.Parcel
import android.os.Parcelable

data class HistoryUser(
    val accountId: String?,
    val displayName: String?,
    val avatarUrl: String?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        accountId = parcel.readString(),
        displayName = parcel.readString(),
        avatarUrl = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(displayName)
        parcel.writeString(avatarUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryUser> {
            override fun createFromParcel(parcel: Parcel): HistoryUser = HistoryUser(parcel)

            override fun newArray(size: Int): Array<HistoryUser?> = arrayOfNulls(size)
        }
    }
}
