/*
 * Maps team rows to domain Teams and back by copying id, name and description one to one; it is
 * injectable and needs no dependencies.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.Team
import javax.inject.Inject

class DbTeamTransformations @Inject constructor() {

    fun DbTeam.toModel() = Team(
        id = id,
        name = name,
        description = description
    )

    fun Team.toEntity() = DbTeam(
        id = id,
        name = name,
        description = description
    )
}
