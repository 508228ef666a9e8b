/*
 * Declares a suspending operation that returns a list of BasicProject values.
 */
package com.atlassian.android.jira.core.features.search.project

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

interface FetchRecentProjectsUseCase {
    suspend fun execute(): List<BasicProject>
}
