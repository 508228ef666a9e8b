/*
 * Represents one change to the parent issue filter: clear all, select one id, or deselect one.
 */
package com.atlassian.android.jira.core.features.board.domain

sealed class ParentIssueFilterUpdate {
    object ClearAll : ParentIssueFilterUpdate()
    data class Select(val id: ParentIssueId) : ParentIssueFilterUpdate()
    data class Deselect(val id: ParentIssueId) : ParentIssueFilterUpdate()
}
