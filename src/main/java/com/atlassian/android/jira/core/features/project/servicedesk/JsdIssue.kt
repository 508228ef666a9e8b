/*
 * Wraps an issue as a list item: rows match by issue id, and their content matches only when the
 * whole issues are equal.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.issue.common.data.Issue

data class JsdIssue(val issue: Issue) : JsdItemModel() {
    companion object {
        val isItemTheSame: Equals<JsdIssue> = object : Equals<JsdIssue> {
            override fun JsdIssue.isEqual(that: JsdIssue): Boolean = issue.id == that.issue.id
        }
        val isContentTheSame: Equals<JsdIssue> = object : Equals<JsdIssue> {
            override fun JsdIssue.isEqual(that: JsdIssue): Boolean = issue == that.issue
        }
    }
}
