/*
 * Pairs a user with an approval decision and makes the pair Parcelable, writing the user's own
 * parcel data first and then the decision as its enum constant name.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.account.model.User

data class Approver(val user: User, val approvalDecision: ApprovalDecision) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel, flags)
        // The decision is stored by constant name, and valueOf on read throws if that name matches
        // no constant.
        parcel.writeString(approvalDecision.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Approver> = object : Parcelable.Creator<Approver> {
            override fun createFromParcel(parcel: Parcel) =
                Approver(User.CREATOR.createFromParcel(parcel), ApprovalDecision.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Approver?> = arrayOfNulls(size)
        }
    }
}
