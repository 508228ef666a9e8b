/*
 * Streams a project's issue type hierarchy levels as a Flow, refreshing by default.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import kotlinx.coroutines.flow.Flow

interface FetchProjectHierarchyLevels {
    fun executeGiraQuery(projectId: Long, refresh: Boolean = true): Flow<ProjectIssueTypeHierarchyLevels>
}
