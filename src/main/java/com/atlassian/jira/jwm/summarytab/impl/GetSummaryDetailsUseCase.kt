package com.atlassian.jira.jwm.summarytab.impl

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.gira.GetSummaryDetailsQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import javax.inject.Inject

/**
 * The searches behind a business project's summary: what was done, updated and created in the last
 * seven days, what falls due in the next seven, and all of its issues for the groupings.
 */
class SummaryJql(projectId: Long) {
    val project = "project = $projectId"
    val done = "$project AND statusCategory = Done AND statusCategoryChangedDate >= -7d"
    val updated = "$project AND updated >= -7d"
    val created = "$project AND created >= -7d"
    val due = "$project AND duedate >= startOfDay() AND duedate <= 7d"
}

/**
 * A business project's issue counts, with the counts by status and by priority keyed by their names.
 */
data class SummaryDetails(
    val done: Int,
    val updated: Int,
    val created: Int,
    val due: Int,
    val issuesByStatus: Map<String, Int>,
    val issuesByPriority: Map<String, Int>,
)

/**
 * Reads a business project's summary counts from the site.
 */
class GetSummaryDetailsUseCase @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
) {

    suspend fun execute(jql: SummaryJql): SummaryDetails {
        val query = GetSummaryDetailsQuery(
            cloudId = siteProvider.site.cloudId,
            doneCountJQL = jql.done,
            updatedCountJQL = jql.updated,
            createdCountJQL = jql.created,
            dueCountJQL = jql.due,
            issuesByStatusJQL = jql.project,
            issuesByPriorityJQL = jql.project,
        )
        return graphQLClient.execute(query) { response ->
            val data = response.data
            if (response.hasErrors() || data == null) {
                throw GraphQLDataException(response)
            }
            SummaryDetails(
                done = data.jira?.doneCount?.onJiraWorkManagementViewItemConnection?.totalCount ?: 0,
                updated = data.jira?.updatedCount?.onJiraWorkManagementViewItemConnection?.totalCount ?: 0,
                created = data.jira?.createdCount?.onJiraWorkManagementViewItemConnection?.totalCount ?: 0,
                due = data.jira?.dueCount?.onJiraWorkManagementViewItemConnection?.totalCount ?: 0,
                issuesByStatus = data.issuesByStatus?.nodes.orEmpty().filterNotNull().associate {
                    (it.field?.onStatusField?.name ?: it.id) to (it.totalCount ?: 0)
                },
                issuesByPriority = data.issuesByPriority?.nodes.orEmpty().filterNotNull().associate {
                    (it.field?.onPriorityField?.name ?: it.id) to (it.totalCount ?: 0)
                },
            )
        }
    }
}
