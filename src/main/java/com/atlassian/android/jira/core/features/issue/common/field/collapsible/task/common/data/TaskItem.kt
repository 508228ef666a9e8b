/*
 * Wraps either a Task or an IssueLink behind one shared set of fields plus an optional menu
 * configuration, so callers can handle both kinds of item alike. The companion's from overloads
 * pick the subclass by argument type. Link items read the linked issue lazily. They also carry a
 * callback that remove invokes with their own link.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.toModel
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status

sealed class TaskItem {
    companion object {
        fun from(task: Task, configuration: TaskMenuConfiguration? = null): TaskItem = IssueItem(task, configuration)
        /**
         * Link items built here get no menu configuration, so their configuration stays null.
         */
        fun from(issueLink: IssueLink, removeLink: (IssueLink) -> Unit): TaskItem = IssueLinkItem(issueLink, removeLink)
    }

    abstract val id: Long
    abstract val key: String
    abstract val summary: String
    abstract val issueType: IssueType
    abstract val status: Status
    abstract val priority: TaskPriority?
    abstract val configuration: TaskMenuConfiguration?

    data class IssueItem(val task: Task, override val configuration: TaskMenuConfiguration? = null) : TaskItem() {
        // These values are copied from task when the item is built, and later reads return the
        // stored copies.
        override val id = task.id
        override val key = task.key
        override val summary = task.summary
        override val issueType = task.issueType
        override val status = task.status
        override val priority = task.priority
    }

    data class IssueLinkItem(
        val issueLink: IssueLink,
        private val removeLink: (IssueLink) -> Unit,
        override val configuration: TaskMenuConfiguration? = null
    ) : TaskItem() {
        override val id by lazy { issueLink.linkedIssue.id }
        override val key by lazy { issueLink.linkedIssue.key }
        override val summary by lazy { issueLink.linkedIssue.summary }
        /**
         * Because this is lazy, a linked issue with no issue type throws IllegalStateException
         * only when issueType is first read, not when the item is built.
         */
        override val issueType by lazy { issueLink.linkedIssue.issueType?.toModel() ?: error("linked issue is missing issue type") }
        override val status by lazy { Status.from(issueLink.linkedIssue.status) ?: error("linked issue is missing status") }
        override val priority by lazy { issueLink.linkedIssue.priority?.toTaskPriority() }

        /**
         * Passes this item's own link to the callback given at construction.
         */
        fun remove() = removeLink(issueLink)
    }
}
