/*
 * Declares a callback for switching the issue type, where the target id may be null.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

interface IssueTypeChangeDelegate {
    fun changeIssueTypeTo(issueTypeId: Long?)
}
