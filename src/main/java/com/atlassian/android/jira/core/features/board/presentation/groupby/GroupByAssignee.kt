/*
 * Builds board columns grouped by assignee by passing person-specific lookups to the shared
 * columnStatesGroupBy routine. The grouping objects are the distinct assignees of the filtered
 * issues, sorted by display name. Each group is identified by groupByObjectId, labelled with the
 * person's name and shown with their avatar. Inline creation within a group pre-fills that person
 * as assignee. The extra section from HasAllOtherSectionFactory uses inline creation that forces
 * the assignee to Unassigned.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

/**
 * Returns a list of [ColumnState] grouped by person.
 */
class GroupByAssignee(mobileConfigProvider: MobileConfigProvider) : GroupByFunctions(mobileConfigProvider) {

    /**
     * pendingIssues, boardMedia, dragAndDropState and columnManagementFeatureConfig are passed
     * straight through; projectHierarchy is used both for the grouping call and for every inline
     * create state.
     */
    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (column: BoardColumn, columnIndex: Int) -> ColumnDndState,
        columnManagementFeatureConfig: (columnIndex: Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {

        // Each issue is matched to a person by comparing its assigneeId with accountId across the
        // unfiltered board's people, not only the filtered assignees. When no person matches, the
        // lambda yields null. This is a linear scan of all people for each issue. Both inline
        // create lambdas index unfilteredBoard.columns with the supplied columnIndex, so that
        // index must be in range for the unfiltered board.
        return columnStatesGroupBy(
            displayBoard = displayBoard,
            boardMedia = boardMedia,
            pendingIssues = pendingIssues,
            groupByObjectsInFilteredBoard = displayBoard.sortedAssigneesInFilteredBoard(),
            groupingFunction = { issue ->
                displayBoard.unfilteredBoard.people.values.find { person -> issue.assigneeId == person.accountId }
            },
            id = { person -> person.groupByObjectId },
            name = { person -> SectionName.Name(person.displayName) },
            icon = { person -> SectionIcon.AssigneeIcon(person.avatarUrl) },
            otherSectionFactory = HasAllOtherSectionFactory(
                inlineCreateState = { columnIndex ->
                    buildInlineCreateState(
                        displayBoard = displayBoard,
                        column = displayBoard.unfilteredBoard.columns[columnIndex],
                        projectHierarchy = projectHierarchy,
                        forcedAssignee = Member.Unassigned
                    )
                }
            ),
            createState = { person, columnIndex ->
                buildInlineCreateState(
                    displayBoard = displayBoard,
                    column = displayBoard.unfilteredBoard.columns[columnIndex],
                    projectHierarchy = projectHierarchy,
                    forcedAssignee = TeamMember.Other.from(person)
                )
            },
            dragAndDropState = dragAndDropState,
            columnManagementFeatureConfig = columnManagementFeatureConfig,
            projectHierarchy = projectHierarchy
        )
    }
}
