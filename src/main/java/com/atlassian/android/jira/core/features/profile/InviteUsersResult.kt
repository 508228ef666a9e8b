/*
 * Invite outcome: the users who were invited plus any error messages.
 */
package com.atlassian.android.jira.core.features.profile

data class InviteUsersResult(
    val invitedUsers: List<String>,
    val errors: ErrorMessage,
)
