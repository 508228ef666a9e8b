package com.atlassian.android.jira.core.features.issue.common.field.team.data

import java.io.Serializable

/**
 * A team as the team field holds it; [isTeam] tells whether the entry came with a name.
 */
data class TeamContent(
    val id: String,
    val name: String?,
    val avatarUrl: String?,
    val isTeam: Boolean
) : Serializable
