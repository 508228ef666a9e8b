/*
 * Groups board issues into sections by their issue parent to build the board's column states. It
 * does this by passing parent-specific lambdas to the inherited columnStatesGroupBy: which parents
 * get sections, how each issue finds its parent, and each section's name, id, icon and
 * inline-create state.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.IssueParentSelection
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

class GroupByIssueParent(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(mobileConfigProvider) {

    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ):
        List<ColumnState> {
        // Parents come from the unfiltered board, so a parent stays known even when the active
        // filters would hide it.
        val allParents = displayBoard.unfilteredBoard.issueParents
        // Only parents equal to the parent of at least one filtered issue are passed on as
        // sections; a parent with no visible issues gets no section.
        val filteredIssues = displayBoard.filteredIssues()
        // The issue-to-parent lambda matches on id and returns null when the issue has no parent
        // or no parent in the list matches.
        return columnStatesGroupBy(
            displayBoard,
            boardMedia,
            pendingIssues,
            allParents.filter { parent -> filteredIssues.any { it.parent == parent } },
            { issue ->
                allParents.firstOrNull { issue.issueParent != null && issue.issueParent!!.id == it.id }
            },
            { SectionName.Name(it.summary) },
            BoardIssueParent::groupByObjectId,
            { SectionIcon.EpicIcon(it.color) },
            HasAllOtherSectionFactory {
                // The column index selects from the unfiltered columns. Inline create in the "all
                // other" section forces no parent, while a parent's own section forces
                // IssueParentSelection.Select for that parent.
                buildInlineCreateState(
                    displayBoard,
                    displayBoard.unfilteredBoard.columns[it],
                    forcedIssueParent = IssueParentSelection.None,
                    projectHierarchy = projectHierarchy
                )
            },
            { parent, column ->
                buildInlineCreateState(
                    displayBoard,
                    displayBoard.unfilteredBoard.columns[column],
                    forcedIssueParent = IssueParentSelection.Select(parent),
                    projectHierarchy = projectHierarchy
                )
            },
            dragAndDropState,
            columnManagementFeatureConfig,
            projectHierarchy
        )
    }
}
