/*
 * Converts the GraphQL issue-hierarchy query result into an IssueHierarchyInfo holding the issue's
 * parent and its child issues. The parent is read from the parent field among the issue's fields.
 * Children come either as a list of tasks or, for the branch that exceeds the limit, as a JQL
 * string taken from a search URL. Each issue fragment becomes a Task through the toModel extension
 * in the companion file.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote

import android.net.Uri
import com.atlassian.android.jira.agql.graphql.JiraMobileGetIssueHierarchyNAGAQuery
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ChildIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueHierarchyInfo
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ParentIssue
import javax.inject.Inject

class RemoteIssueHierarchyTransformer @Inject constructor() {

    /**
     * Every step here tolerates nulls along the chain, so a missing parent yields null and missing
     * children yield an empty list instead of failing.
     */
    fun toModel(data: JiraMobileGetIssueHierarchyNAGAQuery.Data): IssueHierarchyInfo {
        val parent = data.jira?.issueById?.fieldsById?.edges
            ?.mapNotNull { it?.node }
            .orEmpty()
            .firstNotNullOfOrNull { it.onJiraParentIssueField?.parentIssue?.issueFragment }
            ?.toModel()

        // Takes the hierarchy from the first field edge that is an issue type field, skipping null
        // edges and other field kinds.
        val issueTypeHierarchy = data.jira?.issueById?.fieldsById?.edges?.firstNotNullOfOrNull { it?.node?.onJiraIssueTypeField?.issueType?.jiraIssueTypeFragment?.hierarchy }
        // A missing hierarchy level is treated as -1
        val level = issueTypeHierarchy?.level ?: -1

        return IssueHierarchyInfo(
            parent = parent?.let {
                // Removal is allowed only when a hierarchy level was found and is not -1; for
                // example level 0 gives canRemove true, while level -1 or no hierarchy gives
                // false.
                ParentIssue(it, canRemove = level != -1)
            },
            childIssues = ChildIssues(
                children = data.jira?.issueById?.childIssues?.onJiraChildIssuesWithinLimit?.issues?.edges
                    ?.mapNotNull { it?.node?.issueFragment }
                    .orEmpty()
                    .map { it.toModel() },
                searchJql = data.jira?.issueById?.childIssues?.onJiraChildIssuesExceedingLimit?.search?.let {
                    // The search value is parsed as a URI and only its "jql" query parameter is
                    // kept, which is null when that parameter is absent.
                    val parsedUri = Uri.parse(it)
                    parsedUri.getQueryParameter("jql")
                }
            )
        )
    }
}
