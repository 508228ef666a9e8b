/*
 * Stateless ViewIssueEvent singleton whose toString returns its fixed name.
 */
package com.atlassian.android.jira.core.features.issue.view

data object OpenEditCardCover : ViewIssueEvent() {
    override fun toString(): String = "OpenEditCardCover"
}
