/*
 * Builds a board's column states grouped into one section per subtask parent. It gathers every
 * issue on the unfiltered board by id, reads the board's subtask parent list and the filtered
 * issues, then passes columnStatesGroupBy from GroupByFunctions the parents to show along with
 * functions that give each issue's parent and each section's name, id and icon. Issues with no
 * matching parent fall into the other section. Board.defaultProject takes the first entry of the
 * projects map, so it throws NoSuchElementException when the map is empty.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

/**
 * Adds no state of its own; the MobileConfigProvider goes straight to the GroupByFunctions base
 * class.
 */
class GroupBySubtaskParent(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(mobileConfigProvider) {
    /**
     * Sections for parents never allow create (createState always returns Unsupported), and the
     * drag-and-drop and column management lambdas are passed through unchanged.
     */
    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        // Taken from the unfiltered columns so a parent's icon can still be found when the parent
        // itself is filtered out; with duplicate ids, associateBy keeps the last issue. A parent
        // whose issue is missing from every column, or has no issue type, gets NoIcon.
        val allIssues = displayBoard.unfilteredBoard.columns.flatMap { it.issues }.associateBy { it.id }
        // The grouping lambda resolves an issue's parent through this list, so an issue whose
        // parent id is not listed here goes to no parent section.
        val subTaskParents = displayBoard.unfilteredBoard.subTaskParents
        // Used only to decide which parents get sections; the issues placed in columns come from
        // columnStatesGroupBy.
        val filtered = displayBoard.filteredIssues()
        // A parent gets a section only if at least one filtered issue names it as its parent.
        // Issues are matched to a section by the parent's id. The other section keeps pending issues
        // and issues that are not themselves subtask parents. Inline create is offered only
        // through the other section.
        return columnStatesGroupBy(
            displayBoard = displayBoard,
            boardMedia = boardMedia,
            pendingIssues = pendingIssues,
            groupByObjectsInFilteredBoard = subTaskParents.filter { parent ->
                filtered.any { it.subTaskParent == parent }
            },
            groupingFunction = { it.subTaskParent?.let { st -> subTaskParents.firstOrNull { p -> st.id == p.id } } },
            name = { SectionName.Name(it.summary) },
            id = { it.groupByObjectId },
            icon = { boardSubtaskParent -> allIssues[boardSubtaskParent.id]?.issueType?.let { SectionIcon.Icon(it.iconUrl) } ?: SectionIcon.NoIcon },
            otherSectionFactory = HasAllOtherSectionFactory(
                filterPredicate = { state ->
                    when (state) {
                        is BoardIssueState.PendingIssueState -> true
                        is BoardIssueState.FullIssueState -> subTaskParents.none { it.id == state.issue.id }
                    }
                },
                inlineCreateState = {
                    buildInlineCreateState(
                        displayBoard,
                        displayBoard.unfilteredBoard.columns[it],
                        projectHierarchy = projectHierarchy
                    )
                }
            ),
            createState = { _, _ ->
                BoardLocationCreateState.Unsupported
            },
            dragAndDropState = dragAndDropState,
            columnManagementFeatureConfig = columnManagementFeatureConfig,
            projectHierarchy = projectHierarchy
        )
    }
}
//Board Helper Extensions

val Board.defaultProject: BoardProject get() = projects.values.first()
