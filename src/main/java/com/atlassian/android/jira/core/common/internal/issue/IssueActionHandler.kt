/*
 * Contract for the suspend hook called when an issue is opened.
 */
package com.atlassian.android.jira.core.common.internal.issue

internal interface IssueActionHandler {
    suspend fun issueOpened(issueId: Long)
}
