/*
 * Actions from the search info UI; a search click carries a JQL string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

sealed class SearchInfoAction {
    data class SearchClicked(val jql: String): SearchInfoAction()
}
