package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import android.os.Parcelable
import com.atlassian.android.common.account.model.User

/**
 * Defines how a default user state is created i.e. if the current user is defaulted, or a blank user is displayed
 * the factory takes the current user and creates a default state with that including the current user if it applies.
 */
interface DefaultUserStateFactory : Parcelable {
    /**
     * Returns the ordered users to offer. The single-user factories decide from selectedUsers'
     * first element only.
     */
    fun getDefaultState(
        currentUser: User,
        selectedUsers: List<User>
    ): List<User>
}
