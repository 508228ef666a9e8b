/*
 * Request body that lists the email addresses to invite.
 */
package com.atlassian.android.jira.core.features.profile

data class InviteUsersBody(
    val emails: List<String>
)
