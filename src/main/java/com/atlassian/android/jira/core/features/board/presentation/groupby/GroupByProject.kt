/*
 * Builds column states split into swimlanes, one for each project that has at least one issue
 * passing the board filter, ordered by project name. The layout itself is delegated to the shared
 * columnStatesGroupBy helper. The lambdas passed to it map an issue to its project, and a project
 * to its section name, object id and avatar icon. Inline create within a swimlane is tied to that
 * swimlane's project.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

internal class GroupByProject(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(mobileConfigProvider) {

    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, position: Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        // A project with no visible issue gets no swimlane; sortedBy is stable, so projects with
        // equal names keep the map's iteration order.
        val groupByValues =
            displayBoard.unfilteredBoard.projects.values
                .filter { project -> displayBoard.filteredIssues().any { it.projectId == project.id.toString() } }
                .sortedBy { it.name }

        // The issue-to-project lambda compares each project's id, as a string, with the issue's
        // projectId. It relies on every issue's project being in the board's project map, since
        // first throws when nothing matches.
        return columnStatesGroupBy(
            displayBoard,
            boardMedia,
            pendingIssues,
            groupByValues,
            { issue ->
                displayBoard.unfilteredBoard.projects.values.first { it.id.toString() == issue.projectId }
            },
            { SectionName.Name(it.name) },
            BoardProject::groupByObjectId,
            { SectionIcon.Icon(it.avatar) },
            EmptyAllOtherSectionFactory,
            { project, index ->
                val column = displayBoard.unfilteredBoard.columns[index]
                // The column is looked up by the index the helper passes, and forcedProject makes
                // issues created inline in this swimlane belong to its project.
                buildInlineCreateState(
                    displayBoard = displayBoard,
                    column = column,
                    forcedProject = project,
                    projectHierarchy = projectHierarchy
                )
            },
            dragAndDropState,
            columnManagementFeatureConfig,
            projectHierarchy
        )
    }
}
