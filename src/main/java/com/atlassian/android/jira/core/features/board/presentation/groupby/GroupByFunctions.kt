/*
 * Builds the per-column state of a board whose issues are split into swimlane sections by a
 * grouping that subclasses supply, and decides how issues can be created inline in each column.
 * columnStatesGroupBy filters each column's issues and merges in that column's pending issues. It
 * then groups them, emits one section per grouping object and passes the issues with a null key to
 * an AllOtherSectionFactory. buildInlineCreateState derives the transitions into a column for a
 * project, and from those the usable issue types and statuses, before choosing an Unsupported,
 * Full or Inline state. The top-level DisplayBoard extensions apply the selected filters and
 * search text to issues and resolve the selected parents and assignees.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.common.internal.util.`object`.firstIfSizeOneOrNull
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.BoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.IssueParentSelection
import com.atlassian.android.jira.core.features.board.data.hasSprintsEnabled
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnItems
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardPerson

abstract class GroupByFunctions(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunction {

    /**
     * Captured once at construction, but its value is read through getValue() only when an Inline
     * state is actually built.
     */
    private val canUseLabelsInInlineCreate = mobileConfigProvider.isLabelInlineCreateEnabled

    /**
     * Returns one ColumnState per unfiltered column, keeping the column index so that filtered
     * issues, pending issues and the per-index lambdas all refer to the same column. Sections
     * follow the order of groupByObjectsInFilteredBoard. A non-null group key that is not in that
     * list produces no section, so its issues are not shown.
     */
    protected fun <T> columnStatesGroupBy(
        displayBoard: DisplayBoard,
        boardMedia: Map<Long, CoverImage>,
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        groupByObjectsInFilteredBoard: List<T>,
        groupingFunction: (BoardIssueState) -> T?,
        name: (T) -> SectionName,
        id: (T) -> String,
        icon: (T) -> SectionIcon,
        otherSectionFactory: AllOtherSectionFactory,
        createState: (T, Int) -> BoardLocationCreateState,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig,
        projectHierarchy: ProjectIssueTypeHierarchyLevels
    ): List<ColumnState> = displayBoard.unfilteredBoard.columns
        .mapIndexed { index, column ->
            val realIssues = displayBoard.filteredIssues(index).asSequence()
                .map { BoardIssueState.FullIssueState(it) }

            val columnPendingIssues =
                pendingIssues.filter {
                    // A pending issue appears only in the column whose ColumnLocation, built from
                    // the column and its index, equals the one stored on it.
                    it.column == ColumnLocation.from(column, index)
                }

            // groupBy keeps encounter order, so within a section real issues come before pending
            // ones. A null key collects every issue that the grouping function could not place.
            val stateIssues =
                (realIssues + columnPendingIssues)
                    .groupBy(keySelector = groupingFunction)

            val swimlaneStrategyIdString =
                displayBoard.unfilteredBoard.swimlaneInfo.swimlaneStrategy.id

            // Every grouping object gets a section even when it has no issues. Example: objects
            // [A, B] with issues keyed A and null give section A with its issues, an empty section
            // B, and then the other section holding the null-keyed issues.
            val swimlanes = groupByObjectsInFilteredBoard
                .asSequence()
                .map { swimlaneIdentifier ->
                    SectionState.Grouping(
                        id = id(swimlaneIdentifier),
                        swimlaneStrategyId = swimlaneStrategyIdString,
                        isCollapsed = displayBoard.swimlanesState[id(swimlaneIdentifier)] == true,
                        items = stateIssues[swimlaneIdentifier] ?: emptyList(),
                        sectionName = name(swimlaneIdentifier),
                        sectionIcon = icon(swimlaneIdentifier),
                        createState = createState(swimlaneIdentifier, index),
                        groupingObject = swimlaneIdentifier
                    )
                }
                .toList()

            val nullSwimlanes = stateIssues[null] ?: emptyList()

            // The "All other" entry in swimlanesState controls whether the trailing section for
            // issues without a group is collapsed.
            val swimlanesWithAllOthers = otherSectionFactory.appendOtherSection(
                swimlanes,
                nullSwimlanes,
                displayBoard.swimlanesState["All other"] == true,
                swimlaneStrategyIdString,
                index
            )

            // The column-level create state uses only the filter-derived defaults, with no forced
            // project or epic, unlike the per-section createState lambda.
            val columnItems = ColumnItems.Sections(
                items = swimlanesWithAllOthers,
                boardLocationCreateState = buildInlineCreateState(
                    displayBoard = displayBoard,
                    column = displayBoard.unfilteredBoard.columns[index],
                    projectHierarchy = projectHierarchy
                )
            )

            ColumnState(
                column = column,
                boardMedia = boardMedia,
                index = index,
                items = columnItems,
                dragAndDropState = dragAndDropState(column, index),
                columnManagementFeatureConfig = columnManagementFeatureConfig(index)
            )
        }

    /**
     * The parent, issue parent and assignee defaults come from the current filter selection: the
     * forced issue parent and forced assignee are derived through firstIfSizeOneOrNull from the
     * selected parent and assignee filters. Callers can override any of them, for example to force
     * a swimlane's project or epic.
     */
    fun buildInlineCreateState(
        displayBoard: DisplayBoard,
        column: BoardColumn,
        forcedProject: BoardProject? = null,
        forcedEpic: BoardEpic? = null,
        issueParents: List<BoardIssueParent> = displayBoard.selectedIssueParentFilters(),
        forcedIssueParent: IssueParentSelection? = issueParents.firstIfSizeOneOrNull()
            ?.let { IssueParentSelection.Select(it) },
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        forcedAssignee: Member? =
            displayBoard.selectedAssigneeFilters()
                .firstIfSizeOneOrNull()
                ?.let { TeamMember.Other.from(it) }
    ): BoardLocationCreateState {

        // The three values are lazy, so transitions, issue types and statuses are computed only if
        // the when checks reach them. Each is computed at most once and then shared by the later
        // checks and by the Inline result.
        val transitionsToColumnForProject = lazy {
            transitionsToColumnForProject(forcedProject ?: displayBoard.unfilteredBoard.defaultProject, column)
        }

        val issueTypes = lazy {
            displayBoard.unfilteredBoard
                .issueTypesForTransitionExcludingTopLevelAndSubtasks(transitionsToColumnForProject.value, projectHierarchy)
        }

        // Keeps the column's statuses, in column order, whose id string is the target of some
        // transition. Example: transition targets "3" and "5" with column statuses 3, 4 and 5
        // yield statuses 3 and 5.
        val statuses = lazy {
            transitionsToColumnForProject.value.values
                .flatMap { it.map { boardProjectTransition -> boardProjectTransition.toStatusId } }
                .distinct()
                .let { uniqueTransitionStatusIds ->
                    column.statuses.filter { status ->
                        uniqueTransitionStatusIds.contains(status.id.toString())
                    }
                }
        }

        val board = displayBoard.unfilteredBoard
        // The order of branches matters. Sprint and project checks come first and need no
        // transitions, and a forced project skips the multiple-projects check. Transitions are
        // then computed, and issue types are derived only when some transitions exist.
        return when {
            board.hasSprintsEnabled() && board.boardSprints.isEmpty() -> BoardLocationCreateState.Unsupported
            board.projects.values.isEmpty() -> BoardLocationCreateState.Unsupported
            forcedProject == null && board.projects.size != 1 -> BoardLocationCreateState.Full.MultipleProjects
            transitionsToColumnForProject.value.isEmpty() -> BoardLocationCreateState.Full.NoTransitions
            issueTypes.value.isEmpty() -> BoardLocationCreateState.Full.NoIssueTypes
            else -> {
                BoardLocationCreateState.Inline(
                    statuses = statuses.value,
                    project = forcedProject ?: board.defaultProject,
                    issueTypes = issueTypes.value,
                    transitions = transitionsToColumnForProject.value,
                    sprints = board.boardSprints.filter { sprint ->
                        displayBoard.selectedFilters.sprintIds
                            .takeIf { it.isNotEmpty() }
                            ?.contains(sprint.id)
                            ?: true
                    },
                    issueParents = issueParents,
                    assignee = forcedAssignee,
                    issueParent = forcedIssueParent,
                    epic = forcedEpic,
                    labels = if (canUseLabelsInInlineCreate.getValue()) {
                        displayBoard.selectedFilters.labels
                    } else {
                        emptySet()
                    },
                    flagged = displayBoard.selectedFilters.flagged
                )
            }
        }
    }

    /**
     * For each issue type id, keeps transitions that have no source status, target one of this
     * column's statuses and are not initial, with one transition per target status. Issue types
     * left with none are dropped. Example: for type "10" with two global transitions to 3 and one
     * from 2 to 4, and column statuses {3}, the result is "10" mapped to the first transition to
     * 3.
     */
    protected fun transitionsToColumnForProject(
        project: BoardProject,
        column: BoardColumn
    ): Map<String, List<BoardProjectTransition>> {
        return project.transitionsPerIssueType.mapValues { map ->
            // Keep only global, non-initial transitions into one of this column's statuses.
            map.value.filter {
                it.fromStatusId.isNullOrEmpty() && column.statusIds.contains(it.toStatusId) && !it.isInitial
            }
                .distinctBy { it.toStatusId }
        }.filter { it.value.isNotEmpty() }
    }

    /**
     * Keeps the board issue types that have a transition into the column, removing subtasks and
     * any type listed at the EPIC hierarchy level in the project hierarchy.
     */
    private fun Board.issueTypesForTransitionExcludingTopLevelAndSubtasks(
        map: Map<String, List<BoardProjectTransition>>,
        projectHierarchy: ProjectIssueTypeHierarchyLevels
    ) =
        issueTypes
            .filter { map.keys.contains(it.id.toString()) }
            .filterNot { it.isSubtask }
            .filterNot { type ->
                projectHierarchy.issueTypes.containsAny { it.id == type.id && it.hierarchyLevel == HierarchyLevels.EPIC }
            }
}

/**
 * columnIndex must be a valid index into unfilteredBoard.columns.
 */
fun DisplayBoard.filteredIssues(columnIndex: Int): List<BoardIssue> =
    filteredIssues(unfilteredBoard.columns[columnIndex].issues)

/**
 * Concatenates the issues of all columns in column order before filtering, so the result keeps
 * board order.
 */
fun DisplayBoard.filteredIssues(): List<BoardIssue> =
    filteredIssues(
        unfilteredBoard.columns.fold(mutableListOf<BoardIssue>()) { issues, column ->
            issues.addAll(column.issues)
            issues
        }
    )

/**
 * Every filter must pass, and a filter with an empty selection lets all issues through. The labels
 * filter requires an issue to carry all the selected labels. The parent filter matches by id and
 * the epic filter by key, and issues with no assignee, parent or epic fail those filters once a
 * selection exists.
 */
fun DisplayBoard.filteredIssues(issues: List<BoardIssue>): List<BoardIssue> =
    issues.asSequence()
        .filter { it.id in filteredBoard.issueIds }
        .filter { issue ->
            val assignee = issue.assignee
            val selectedAssignees = selectedFilters.userAccountIds
            if (selectedAssignees.isEmpty()) true else assignee != null && assignee.accountId in selectedAssignees
        }
        .filter { issue ->
            val parents = selectedFilters.issueParentIds
            if (parents.isEmpty()) true else issue.parent != null && issue.parent.id in parents
        }
        .filter { issue -> selectedFilters.labels.all { issue.labels.contains(it) } }
        .filter {
            // Trimming only decides whether a search is active, and matching uses the untrimmed
            // text. Example: " abc" matches a summary only if it contains " abc" with the leading
            // space.
            if (searchQueryText.trim().isNotEmpty()) {
                it.summary.contains(searchQueryText, ignoreCase = true) ||
                    it.key.contains(searchQueryText, ignoreCase = true)
            } else {
                true
            }
        }
        .filter { if (selectedFilters.flagged) it.flagged else true }
        .filter {
            val epics = selectedFilters.epics
            if (epics.isEmpty()) true else it.epic != null && it.epic.key in epics
        }
        .toList()

/**
 * Returns the board's issue parents, in board order, whose ids are among the selected parent
 * filters.
 */
fun DisplayBoard.selectedIssueParentFilters(): List<BoardIssueParent> =
    unfilteredBoard.issueParents.filter { it.id in selectedFilters.issueParentIds }

/**
 * Returns the board's people whose account ids are among the selected assignee filters.
 */
fun DisplayBoard.selectedAssigneeFilters(): List<BoardPerson> =
    unfilteredBoard.people.values.filter { it.accountId in selectedFilters.userAccountIds }
