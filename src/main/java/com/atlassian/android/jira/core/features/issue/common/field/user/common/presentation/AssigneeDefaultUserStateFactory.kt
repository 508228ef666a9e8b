/*
 * Builds the list of users offered for an assignee field from the current user and the current
 * selection, deciding only by the first selected user's accountId. Every result starts with the
 * AUTOMATIC entry, preceded by NONE unless a required field currently holds NONE or AUTOMATIC. The
 * required flag is the only state; it is written to a Parcel as one byte and read back through
 * CREATOR.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils

class AssigneeDefaultUserStateFactory(private val requiredField: Boolean) : DefaultUserStateFactory {
    /**
     * Reads the byte written by writeToParcel; any nonzero value means required.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun getDefaultState(
        currentUser: User,
        selectedUsers: List<User>
    ): List<User> {
        return when {
            // A required field holding NONE or AUTOMATIC gets [AUTOMATIC, currentUser], leaving
            // NONE out of the options.
            requiredField && selectedUsers.firstOrNull()?.accountId == UserUtils.NONE.accountId -> listOf(UserUtils.AUTOMATIC, currentUser)
            requiredField && selectedUsers.firstOrNull()?.accountId == UserUtils.AUTOMATIC.accountId -> listOf(
                UserUtils.AUTOMATIC,
                currentUser
            )
            // For an optional field, a first user of AUTOMATIC or NONE is replaced by the fixed
            // list [NONE, AUTOMATIC, currentUser].
            selectedUsers.firstOrNull()?.accountId == UserUtils.AUTOMATIC.accountId -> listOf(
                UserUtils.NONE,
                UserUtils.AUTOMATIC,
                currentUser
            )
            // Any other first user, or an empty selection, falls to the else branch, which keeps
            // the selection after NONE and AUTOMATIC without adding currentUser, e.g. [alice]
            // gives [NONE, AUTOMATIC, alice].
            selectedUsers.firstOrNull()?.accountId == UserUtils.NONE.accountId -> listOf(UserUtils.NONE, UserUtils.AUTOMATIC, currentUser)
            else -> listOf(UserUtils.NONE, UserUtils.AUTOMATIC) + selectedUsers
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (requiredField) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssigneeDefaultUserStateFactory> {
        override fun createFromParcel(parcel: Parcel): AssigneeDefaultUserStateFactory {
            return AssigneeDefaultUserStateFactory(parcel)
        }

        override fun newArray(size: Int): Array<AssigneeDefaultUserStateFactory?> {
            return arrayOfNulls(size)
        }
    }
}
