/*
 * Holds a team user's id, display name and small avatar image URL.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

data class RestTeamUser(
    val id: String,
    val displayName: String,
    val smallAvatarImageUrl: String
)
