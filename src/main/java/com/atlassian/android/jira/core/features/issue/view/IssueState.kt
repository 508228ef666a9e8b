/*
 * Holds issue view state; the card cover defaults to a default-constructed IssueCardCover.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.board.cardcover.IssueCardCover

data class IssueState(
    val cardCover: IssueCardCover = IssueCardCover()
)
