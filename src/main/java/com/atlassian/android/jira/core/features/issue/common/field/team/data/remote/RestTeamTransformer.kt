package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent

class RestTeamTransformer {

    /**
     * An entry counts as a team only when its display name is non-empty.
     */
    fun RestTeamUser.toAppModel(): TeamContent {
        return TeamContent(
            id = id,
            name = displayName,
            avatarUrl = smallAvatarImageUrl,
            isTeam = displayName.isNullOrEmpty().not()
        )
    }
}
