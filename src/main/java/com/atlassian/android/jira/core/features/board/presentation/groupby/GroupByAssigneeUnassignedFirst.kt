/*
 * Builds the board's column states with issues grouped into one swimlane per assignee, by passing
 * the shared columnStatesGroupBy routine a set of assignee-specific callbacks. The swimlanes come
 * from the filtered board's sorted assignees, and each issue is matched to a person by comparing
 * its assigneeId with account ids in the unfiltered board's people map. An "all other" section is
 * placed before the assignee swimlanes, and issues created there are forced to Unassigned. Issues
 * created in a person's swimlane are forced to that person.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardPerson
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

class GroupByAssigneeUnassignedFirst(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(mobileConfigProvider) {

    /**
     * Both inline-create lambdas look up displayBoard.unfilteredBoard.columns by the columnIndex
     * they receive, so that index must address the unfiltered column list.
     */
    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        // The grouping lambda scans every person in the unfiltered board for each issue and
        // returns null through firstOrNull when no accountId equals the issue's assigneeId, for
        // example when that assignee is missing from the people map.
        return columnStatesGroupBy(
            displayBoard = displayBoard,
            boardMedia = boardMedia,
            pendingIssues = pendingIssues,
            groupByObjectsInFilteredBoard = displayBoard.sortedAssigneesInFilteredBoard(),
            groupingFunction = { issue ->
                displayBoard.unfilteredBoard.people.values.asSequence()
                    .firstOrNull { issue.assigneeId == it.accountId }
            },
            name = { person: BoardPerson -> SectionName.Name(person.displayName) },
            id = BoardPerson::groupByObjectId,
            icon = { person: BoardPerson -> SectionIcon.AssigneeIcon(person.avatarUrl) },
            otherSectionFactory = HasAllOtherSectionFactory(
                beforeOtherSwimlanes = true,
                inlineCreateState = { columnIndex: Int -> buildInlineCreateState(displayBoard, displayBoard.unfilteredBoard.columns[columnIndex], projectHierarchy = projectHierarchy, forcedAssignee = Member.Unassigned) }
            ),
            createState = { assignee: BoardPerson, columnIndex: Int ->
                buildInlineCreateState(
                    displayBoard,
                    displayBoard.unfilteredBoard.columns[columnIndex],
                    projectHierarchy = projectHierarchy,
                    forcedAssignee = TeamMember.Other
                        .from(assignee)
                )
            },
            dragAndDropState = dragAndDropState,
            columnManagementFeatureConfig = columnManagementFeatureConfig,
            projectHierarchy = projectHierarchy
        )
    }
}
