/*
 * Collects every issue in a project that waits for the current user's approval by paging through a
 * GraphQL issue search. Each pass of the loop builds the query from the site's cloud id, a JQL
 * string naming the project, the summary and status fields, a page size of 50 and the previous
 * page's cursor. It then maps that page into one growing list and stops when the server reports no
 * further page.
 */
package com.atlassian.jira.feature.approvals.impl

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.gira.GetApprovalItemsQuery
import com.atlassian.android.jira.core.gira.type.JiraIssueSearchInput
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import javax.inject.Inject

/**
 * An issue of the project that waits for the user's approval.
 */
data class ApprovalItem(
    val issueId: String,
    val summary: String?,
    val status: String?,
)

/**
 * Reads the issues of a project that wait for the user's approval, a page at a time.
 */
class GetApprovalItemsUseCase @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
) {

    suspend fun execute(projectId: Long): List<ApprovalItem> {
        val items = mutableListOf<ApprovalItem>()
        var after: String? = null
        do {
            val query = GetApprovalItemsQuery(
                cloudID = siteProvider.site.cloudId,
                issueSearchInput = JiraIssueSearchInput(jql = Optional.present("project = $projectId AND approval = myPending()")),
                fieldIDs = listOf(FIELD_SUMMARY, FIELD_STATUS),
                pageSize = Optional.present(PAGE_SIZE),
                after = Optional.presentIfNotNull(after),
            )
            // Yields the page only when the response has no errors and the whole data path is
            // present; otherwise GraphQLDataException leaves execute, so items from earlier pages
            // are not returned.
            val page = graphQLClient.execute(query) { response ->
                response.data?.jira?.list?.onJiraIssueConnection.takeUnless { response.hasErrors() }
                    ?: throw GraphQLDataException(response)
            }
            // Missing edges count as none, and null edges or nodes are skipped.
            page.edges.orEmpty().mapNotNullTo(items) { edge ->
                val node = edge?.node ?: return@mapNotNullTo null
                val fields = node.fieldsByIdOrAlias.orEmpty().filterNotNull()
                ApprovalItem(
                    issueId = node.issueId,
                    summary = fields.firstNotNullOfOrNull { it.onJiraSingleLineTextField?.takeIf { field -> field.fieldId == FIELD_SUMMARY }?.text },
                    status = fields.firstNotNullOfOrNull { it.onJiraStatusField?.status?.name },
                )
            }
            // Keeps the cursor only when hasNextPage is true; a false or null hasNextPage, or a
            // null endCursor, sets after to null and ends the loop.
            after = page.pageInfo.endCursor.takeIf { page.pageInfo.hasNextPage == true }
        } while (after != null)
        return items
    }

    private companion object {
        const val FIELD_SUMMARY = "summary"
        const val FIELD_STATUS = "status"
        const val PAGE_SIZE = 50
    }
}
