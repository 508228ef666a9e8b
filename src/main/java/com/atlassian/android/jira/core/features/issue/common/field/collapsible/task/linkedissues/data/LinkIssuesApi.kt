/*
 * Commands for the link flow: search by query, load the next page of results, and create the
 * links.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

interface LinkIssuesApi {
    fun searchIssue(query: String)
    fun loadMoreIssues()
    fun createLinks()
}
