package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.gira.ViewIssuesWorklogsRequestQuery
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Provides transformers for transforming [ViewIssuesWorklogsRequestQuery] data structures into data models.
 */
class GraphQlWorklogTransformer @Inject constructor() {

    /**
     * @return a list of the worklog data.
     */
    fun ViewIssuesWorklogsRequestQuery.Worklogs.toAppModel() = nodes.map { it.toWorklogModel() }

    /**
     * Transforms nodes to a [WorklogItem]
     */
    fun ViewIssuesWorklogsRequestQuery.Node.toWorklogModel() = WorklogItem(
        id = id.toLong(),
        issueId = issueId,
        timeSpent = timeSpent ?: "",
        timeSpentSeconds = timeSpentSeconds ?: 0L,
        created = DateTime(created),
        started = DateTime(started),
        updated = DateTime(updated),
        author = author?.let { User(it.emailAddress, it.displayName, it.avatarUrl, it.accountId) },
        comment = comment,
        canEdit = false,
        canDelete = false
    )
}
