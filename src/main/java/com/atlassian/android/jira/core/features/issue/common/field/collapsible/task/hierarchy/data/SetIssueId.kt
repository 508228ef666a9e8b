/*
 * Exposes a mutable, nullable issue id for an implementer to hold.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

interface SetIssueId {
    var issueId: Long?
}
