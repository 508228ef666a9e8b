/*
 * Contract for searching teams by a text query and returning the matching team content entries.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.domain

import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent

interface TeamSearchUseCase {
    suspend fun execute(query: String): List<TeamContent>
}
