/*
 * Models one approval with its approvers, group approvers, condition and custom-field info, and
 * makes it Parcelable by hand. A Parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order, and a new field must go
 * at the same position in both.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Approval(
    val id: String,
    val canAnswer: Boolean,
    val canEditApproversList: Boolean,
    val approvers: List<Approver>,
    val groupApprovers: List<GroupApprover>,
    val condition: ApprovalCondition?,
    val customFieldInfo: ApprovalCustomFieldInfo,
    val pendingApprovalCount: Int
) : Parcelable {

    /**
     * This is counted from approvers on each read (an approval read from JSON is built without
     * its constructor) and is never parceled. Group approvers are not counted.
     */
    val numberOfApprovers: Int get() = approvers.size

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Booleans travel as 1 or 0, and the reader takes any non-zero int as true.
        parcel.writeInt(if (canAnswer) 1 else 0)
        parcel.writeInt(if (canEditApproversList) 1 else 0)
        // Each list is written as its size and then each element, e.g. two approvers give 2 then
        // two approver records, and the reader repeats that many reads.
        parcel.writeInt(approvers.size)
        approvers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(groupApprovers.size)
        groupApprovers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeParcelable(condition, flags)
        // Written without a class header, so the reader calls this type's creator directly instead
        // of readParcelable.
        customFieldInfo.writeToParcel(parcel, flags)
        parcel.writeInt(pendingApprovalCount)
    }

    companion object CREATOR : Parcelable.Creator<Approval> {
        override fun createFromParcel(parcel: Parcel) = Approval(
            id = parcel.readString()!!,
            canAnswer = parcel.readInt() != 0,
            canEditApproversList = parcel.readInt() != 0,
            approvers = mutableListOf<Approver>().apply {
                repeat(parcel.readInt()) { add(Approver.CREATOR.createFromParcel(parcel)) }
            },
            groupApprovers = mutableListOf<GroupApprover>().apply {
                repeat(parcel.readInt()) { add(GroupApprover.CREATOR.createFromParcel(parcel)) }
            },
            condition = parcel.readParcelable(Approval::class.java.classLoader),
            customFieldInfo = parcelableCreator<ApprovalCustomFieldInfo>().createFromParcel(parcel),
            pendingApprovalCount = parcel.readInt()
        )

        override fun newArray(size: Int): Array<Approval?> = arrayOfNulls(size)
    }
}
