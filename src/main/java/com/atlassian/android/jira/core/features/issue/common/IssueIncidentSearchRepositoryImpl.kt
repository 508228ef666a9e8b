/*
 * Searches issues by ID through a JQL search provider, splitting them by whether a work category
 * custom field equals Incidents. Both search methods build their query, fetch the same field list
 * and write each returned issue to the local data source before returning the list. The field
 * lookup later reads those stored issues back as a flow, limited to four field keys.
 */
package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchDefaultValues
import com.atlassian.jira.feature.issue.search.JQLQuery
import com.atlassian.jira.feature.issue.search.SearchProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IssueIncidentSearchRepositoryImpl @Inject constructor(
    private val searchProvider: SearchProvider,
    private val issueLocalDataSource: IssueLocalDataSource
) : IssueIncidentSearchRepository {

    /**
     * The writes finish before the list is returned, so a later getIssueFieldsByIssueIds call can
     * find these issues locally.
     */
    override suspend fun getNonIncidentsIssues(issueIds: List<String>, customFieldWorkCategoryId: String): List<Issue> =
        searchProvider.getIssuesSuspend(createIssuesJQLQuery(issueIds, customFieldWorkCategoryId), fields = ISSUE_FIELDS)
            .issues
            .also { issues ->
                issues.forEach { issueLocalDataSource.writeIssue(it) }
            }

    /**
     * Follows the same fetch-then-write path as the non-incident search and differs only in its
     * query.
     */
    override suspend fun getIncidents(issueIds: List<String>, customFieldWorkCategoryId: String): List<Issue> =
        searchProvider.getIssuesSuspend(createIncidentsJQLQuery(issueIds, customFieldWorkCategoryId), fields = ISSUE_FIELDS)
            .issues
            .also { issues ->
                issues.forEach { issueLocalDataSource.writeIssue(it) }
            }

    /**
     * Reads only local storage, so it depends on earlier searches having written these issues.
     */
    override suspend fun getIssueFieldsByIssueIds(issueIds: List<Long>): Flow<List<Pair<Long, List<IssueField>>>> =
        issueLocalDataSource.getIssueFieldsForIssuesIds(issueIds, ISSUE_FIELDS_KEYS)

    private fun createIssuesJQLQuery(issueIds: List<String>, customFieldWorkCategoryId: String): JQLQuery {
        // The custom field is referenced in JQL form; for example, an ID of "10050" gives
        // cf[10050].
        val workCategoryField = "cf[$customFieldWorkCategoryId]"

        // The IS EMPTY branch is needed because != in JQL does not match issues that have no work
        // category. For ids ["1","2"], the query begins with (id in (1,2)).
        return JQLQuery(
            "(id in (${issueIds.joinToString(",")})) " +
                    "AND ($workCategoryField IS EMPTY OR $workCategoryField != Incidents)"
        )
    }

    /**
     * The complement of the non-incident query: it keeps only issues whose work category equals
     * Incidents.
     */
    private fun createIncidentsJQLQuery(issueIds: List<String>, customFieldWorkCategoryId: String): JQLQuery =
        JQLQuery("(id in (${issueIds.joinToString(",")})) AND cf[$customFieldWorkCategoryId] = Incidents")

    companion object {
        // The default search fields plus priority, so priority is fetched and stored along with
        // the other fields.
        private val ISSUE_FIELDS = SearchDefaultValues.DEFAULT_FIELDS + listOf("priority")

        private val ISSUE_FIELDS_KEYS = listOf(IssueFieldId.ISSUE_TYPE, IssueFieldId.SUMMARY, IssueFieldId.PRIORITY, IssueFieldId.STATUS)
            .map { it.value }
    }
}
