package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import kotlinx.coroutines.flow.Flow

/**
 * The two searches divide issueIds by work category: one returns issues whose category is not
 * Incidents, including uncategorised ones, and the other returns only issues marked Incidents.
 */
interface IssueIncidentSearchRepository {

    /**
     * Search issues which their ID is in [issueIds] and Work Category is not incidents.
     * @param issueIds - Issues ids to search.
     * @param customFieldWorkCategoryId - Work Category custom id of the instance.
     */
    suspend fun getNonIncidentsIssues(issueIds: List<String>, customFieldWorkCategoryId: String): List<Issue>

    /**
     * Search Incidents issues from the given list of issues ids.
     * @param issueIds - Issues ids to search
     * @param customFieldWorkCategoryId - Work Category custom id of the instance.
     */
    suspend fun getIncidents(issueIds: List<String>, customFieldWorkCategoryId: String): List<Issue>

    /**
     * Gets the [IssueField]s for each [Issue] that has the given [issueIds].
     * Note: This methods assumes that issues are already existent in local.
     * @param issueIds: Issues to get a list of issue fields
     */
    suspend fun getIssueFieldsByIssueIds(issueIds: List<Long>): Flow<List<Pair<Long, List<IssueField>>>>
}
