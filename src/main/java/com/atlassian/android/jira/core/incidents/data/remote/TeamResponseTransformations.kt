/*
 * Declares team-response conversion as an interface whose companion object is the implementation,
 * copying id, name and description into Team.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Team

 internal interface TeamResponseTransformations {
    fun TeamResponse.toModel(): Team

    companion object : TeamResponseTransformations {
        override fun TeamResponse.toModel() = Team(
            id, name, description
        )
    }
}
