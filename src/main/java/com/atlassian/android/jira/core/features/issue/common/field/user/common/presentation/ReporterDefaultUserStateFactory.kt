package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils

/**
 * Default state factory for reporter field.
 */
class ReporterDefaultUserStateFactory(
    private val requiredField: Boolean
) : DefaultUserStateFactory {
    /**
     * Reads the single byte from writeToParcel. Any non-zero byte means required.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun getDefaultState(currentUser: User, selectedUsers: List<User>): List<User> {
        // An empty selection has no first user, so a required field yields [] + currentUser =
        // [currentUser]. For a required field with NONE first, NONE is kept: [NONE, currentUser].
        // The first-user checks compare accountIds, so [a, currentUser] gives [a, currentUser,
        // currentUser].
        return when {
            // If required and the current user is not the first selected user,
            // append the current user to the selected users
            requiredField && selectedUsers.firstOrNull()?.accountId != currentUser.accountId ->
                selectedUsers + currentUser
            // If required and the current user is the first selected user, they are the only selectable user
            requiredField -> listOf(currentUser)
            // If optional field and the first selected user is none, offer none and the current user
            selectedUsers.firstOrNull()?.accountId == UserUtils.NONE.accountId -> listOf(UserUtils.NONE, currentUser)
            // If optional field and the current user is the first selected user, offer none and the current user
            selectedUsers.firstOrNull()?.accountId == currentUser.accountId -> listOf(UserUtils.NONE, currentUser)
            // Otherwise offer none, the selected users and the current user
            else -> listOf(UserUtils.NONE) + selectedUsers + currentUser
        }
    }

    /**
     * This must stay a single byte to match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (requiredField) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReporterDefaultUserStateFactory> {
        override fun createFromParcel(parcel: Parcel): ReporterDefaultUserStateFactory {
            return ReporterDefaultUserStateFactory(parcel)
        }

        override fun newArray(size: Int): Array<ReporterDefaultUserStateFactory?> {
            return arrayOfNulls(size)
        }
    }
}
