/*
 * Maps a recommendation entry to the app's TeamContent. The mapping is an extension function, so
 * it is callable only with this transformer in scope.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import javax.inject.Inject

class RestTeamTransformer @Inject constructor() {

    fun RestTeamUser.toAppModel(): TeamContent {
        return TeamContent(
            id = id,
            name = displayName,
            avatarUrl = smallAvatarImageUrl,
            isTeam = displayName.isNullOrEmpty().not()
        )
    }
}
