/*
 * Bundles the inputs for creating an issue from a board into one immutable value, with data-class
 * equality and copy.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.BoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.BoardSprint

/**
 * The sprint, the sprint custom field, the assignee and the issue parent are nullable, so each may
 * be absent; labels is a Set, so a duplicate label collapses into one.
 */
data class CreateIssueRequest(
    val board: Board,
    val isAgilityWithBacklogEnabled: Boolean,
    val summary: String,
    val sprint: BoardSprint?,
    val sprintCustomField: String?,
    val project: BoardProject,
    val issueType: BoardIssueType,
    val assignee: String?,
    val issueParent: BoardIssueParent?,
    val transition: BoardProjectTransition,
    val labels: Set<String>,
    val flagged: Boolean
)
