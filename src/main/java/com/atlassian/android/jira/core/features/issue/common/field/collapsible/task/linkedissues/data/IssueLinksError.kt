/*
 * Error for the linked-issues UI. It carries which operation failed, with that operation's message
 * resource, plus the cause and retry passed to RetriableError and a dismiss callback. The
 * no-argument dismiss hands this instance to the callback, so the handler knows which error to
 * remove.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import androidx.annotation.StringRes

class IssueLinksError(
    val what: What,
    cause: Throwable,
    retry: () -> Unit,
    val dismiss: (IssueLinksError) -> Unit
) : RetriableError(cause, retry) {

    fun dismiss() {
        dismiss.invoke(this)
    }

    enum class What(@StringRes val message: Int) {
        FetchIssueLinkTypes(com.atlassian.android.jira.core.base.R.string.link_issues_error_fetch_issue_link_type),
        IssueSearch(com.atlassian.android.jira.core.base.R.string.link_issues_error_issue_search),
        LoadMoreIssues(com.atlassian.android.jira.core.base.R.string.link_issues_error_load_more_issues),
        CreateLinks(com.atlassian.android.jira.core.base.R.string.link_issues_error_create_links),
        RemoveLink(com.atlassian.android.jira.core.base.R.string.issues_links_error_remove_link)
    }
}
