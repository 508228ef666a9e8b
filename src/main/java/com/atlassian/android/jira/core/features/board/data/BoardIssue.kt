/*
 * Immutable card data for one board issue: identity, type, status, assignee, epic, estimates,
 * parent and subtask links, and display attributes such as labels, color, priority and due date.
 */
package com.atlassian.android.jira.core.features.board.data

import org.joda.time.LocalDate

data class BoardIssue(
    val id: Long,
    val key: String,
    val summary: String,
    val issueType: BoardIssueType,
    val projectId: String,
    val statusId: String,
    val flagged: Boolean,
    val assignee: BoardPerson?,
    val epic: BoardEpic?,

    val storyPoints: Float?,
    val estimation: String?,

    val parent: BoardIssueParent?,
    val childMetadata: BoardChildMetadata?,

    val subTaskParent: BoardSubtaskParent?,
    val labels: Set<String>,
    val cardColor: Int?,
    val priority: BoardIssuePriority?,
    val dueDate: LocalDate?,
    val daysInColumn: Int?,
    val isDone: Boolean?,
    val devStatus: BoardIssueDevStatus?,
    val extraFields: List<BoardIssueExtraField>?
)
