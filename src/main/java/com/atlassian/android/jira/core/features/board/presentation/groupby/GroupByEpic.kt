/*
 * Builds the board's column states with issues grouped into swimlane sections by epic, passing the
 * layout work to the inherited columnStatesGroupBy. It first indexes every issue of the unfiltered
 * board by id and every epic issue by key, and then uses getGroupingEpic to map each issue to its
 * epic. Only epics that at least one filtered issue maps to become sections. The catch-all
 * section, filtered by a null epic, builds an inline create state for each column, while epic
 * sections report inline create as unsupported.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

class GroupByEpic(mobileConfigProvider: MobileConfigProvider) : GroupByFunctions(mobileConfigProvider) {
    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        // Gathers the issues of every column of the unfiltered board, so a subtask's parent can
        // still be found when filters hide it; associateBy keeps the last issue when ids repeat.
        val allIssues = displayBoard.unfilteredBoard.columns
            .fold(mutableListOf<BoardIssue>()) { acc, column ->
                acc.addAll(column.issues)
                acc
            }
            .associateBy { it.id }
        // Keyed by issue key; if two epics share a key, the later one wins.
        val allEpics = displayBoard.unfilteredBoard.epicIssues
            .associateBy { it.key }
        val filteredIssues = displayBoard.filteredIssues()

        // Epic sections keep the unfiltered epic order but drop any epic that no filtered issue
        // resolves to; each epic scans all filtered issues.
        return columnStatesGroupBy(
            displayBoard = displayBoard,
            boardMedia = boardMedia,
            pendingIssues = pendingIssues,
            groupByObjectsInFilteredBoard = displayBoard.unfilteredBoard.epicIssues.asSequence().filter { epic ->
                filteredIssues.any { boardIssue -> getGroupingEpic(boardIssue, allIssues, allEpics) == epic }
            }.toList(),
            groupingFunction = { issue ->
                when (issue) {
                    is BoardIssueState.FullIssueState -> {
                        // Full issues use the same subtask-aware lookup that chose the sections
                        // above.
                        getGroupingEpic(issue.issue, allIssues, allEpics)
                    }
                    is BoardIssueState.PendingIssueState -> {
                        // Pending issues skip the parent lookup: only their own epic key is
                        // resolved, and a key missing from the board gives null.
                        issue.epic?.key?.let { allEpics[it] }
                    }
                }
            },
            name = {
                when {
                    // A null or empty name falls back to a label built from the epic key.
                    it.name.isNullOrEmpty() -> SectionName.UnlabelledEpicName(it.key)
                    else -> SectionName.Name(it.name ?: "")
                }
            },
            id = BoardEpic::groupByObjectId,
            icon = { SectionIcon.EpicIcon(it.color) },
            otherSectionFactory = HasAllOtherSectionFactory(
                filterPredicate = { it.epic == null },
                inlineCreateState = {
                    buildInlineCreateState(
                        displayBoard = displayBoard,
                        column = displayBoard.unfilteredBoard.columns[it],
                        projectHierarchy = projectHierarchy
                    )
                }
            ),
            createState = { _, _ -> BoardLocationCreateState.Unsupported },
            dragAndDropState,
            columnManagementFeatureConfig,
            projectHierarchy
        )
    }

    // Subtasks are grouped under their parent's epic; an epic issue itself is not grouped under its own epic.
    fun getGroupingEpic(
        issue: BoardIssue,
        allIssues: Map<Long, BoardIssue>,
        allEpics: Map<String, BoardEpicIssue>
    ): BoardEpicIssue? {
        val subTaskParent = issue.subTaskParent
        return if (subTaskParent == null) {
            // Example: an issue whose key is E-1 and whose epic key is also E-1 returns null,
            // while an issue whose epic key is E-1 and whose own key is I-5 gets the epic stored
            // under E-1, if the board has one.
            if (issue.key != issue.epic?.key) issue.epic?.key?.let { allEpics[it] } else null
        } else {
            // A subtask ignores its own epic field; a parent missing from the board, or a parent
            // without an epic, gives null.
            allIssues[subTaskParent.id]?.epic?.key?.let { allEpics[it] }
        }
    }
}
