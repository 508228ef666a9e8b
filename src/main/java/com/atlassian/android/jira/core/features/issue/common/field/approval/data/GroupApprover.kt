/*
 * Describes a group approver with its member count and how many members approved, and passes these
 * four fields through a Parcel in a fixed order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import android.os.Parcel
import android.os.Parcelable

data class GroupApprover(val id: String, val name: String, val memberCount: Int, val approvedCount: Int) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel: id, name, memberCount,
     * approvedCount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(memberCount)
        parcel.writeInt(approvedCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupApprover> = object : Parcelable.Creator<GroupApprover> {
            override fun createFromParcel(parcel: Parcel) =
                GroupApprover(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())

            // Parcel uses this to size arrays of this type, and every slot starts null.
            override fun newArray(size: Int): Array<GroupApprover?> = arrayOfNulls(size)
        }
    }
}
