/*
 * Turns a loaded backlog into the flat list of rows the backlog screen shows: each section
 * contributes a header row and, unless collapsed, its issue rows. buildItems chooses between a
 * single board section and one section per active then future sprint, and in every case appends
 * the backlog section last. Each section applies the optional search filters, sums estimates per
 * status category for both the full and the filtered issue lists, and lets the inline-create state
 * rewrite its issue rows. Collapse state is looked up by sprint id, with 0 standing for the board
 * section and -1 for the backlog section.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogInlineCreate
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem.Container.BacklogContainer
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem.Container.BoardContainer
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem.Container.SprintContainer
import com.atlassian.android.jira.core.features.backlog.data.BacklogSprintEstimation
import com.atlassian.android.jira.core.features.backlog.data.filter
import com.atlassian.android.jira.core.features.backlog.data.issueMatchesParams
import com.atlassian.android.jira.core.features.board.data.local.DbBoardType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.DONE
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.IN_PROGRESS
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.TO_DO
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.isBlank
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.sprintId

import java.util.EnumSet

/**
 * Both constructor flags are copied unchanged into every header row this builder emits.
 */
class BacklogItemBuilder(
    private val showCollapseAllSectionOption: Boolean,
    private val isSprintEnabled: Boolean
) {
    /**
     * Lazy sequence of active sprints followed by future sprints; every call walks both lists
     * again, so its order decides rank position and the order of other-sprint lists.
     */
    private fun getAllSprints(backlog: Backlog) = (backlog.activeSprints.asSequence() + backlog.futureSprints.asSequence()).map { it.sprint }

    /**
     * Returns rows in display order; a section whose key is missing from sprintCollapsedState is
     * treated as expanded.
     */
    fun buildItems(
        boardMeta: BoardMeta,
        backlog: Backlog,
        sprintCollapsedState: Map<Long, Boolean>,
        inlineCreateState: BacklogInlineCreate.State?,
        rankFieldId: String?,
        filters: IssueSearchParams?
    ): List<BacklogItem> {

        // Resolved once and shared by every section, so header totals and per-row estimates read
        // the same estimation field.
        val estimations = Estimations.forFieldId(backlog.estimationFieldId)


        val items = ArrayList<BacklogItem>()
        // True only for a board whose type equals the Kanban value ignoring case and that is not
        // an agility board; such a board header then carries the first column name.
        val hideSprints = boardMeta.boardInfo.type.equals(DbBoardType.KANBAN.value, ignoreCase = true) && !boardMeta.isAgility
        // `&&` binds tighter than `||`, so this reads (agility with sprints off) or hideSprints;
        // for example, a non-agility Kanban board takes this branch even if sprints are enabled.
        if (boardMeta.isAgility && !boardMeta.sprintsEnabled || hideSprints) {
            // The board section uses backlog.board issues and collapse key 0L.
            items += buildBoardItems(
                backlog.board,
                sprintCollapsedState[0L] ?: false,
                estimations,
                inlineCreateState,
                rankFieldId,
                filters,
                boardMeta.boardInfo.id,
                if (hideSprints) boardMeta.firstColumnName else null
            )
        } else {
            // Active sprints come before future sprints, and each one's collapse state is keyed by
            // its own sprint id.
            backlog.activeSprints.forEach { sprintIssues ->
                items += buildSprintItems(
                    backlog, sprintIssues.issues, sprintCollapsedState[sprintIssues.sprint.id] ?: false, estimations, inlineCreateState, rankFieldId, sprintIssues.sprint, filters
                )
            }
            backlog.futureSprints.forEach { sprintIssues ->
                items += buildSprintItems(
                    backlog, sprintIssues.issues, sprintCollapsedState[sprintIssues.sprint.id] ?: false, estimations, inlineCreateState, rankFieldId, sprintIssues.sprint, filters
                )
            }
        }

        // Appended after either the board section or the sprint sections, with collapse key -1L.
        items += buildBacklogItems(backlog, sprintCollapsedState[-1L] ?: false, estimations, inlineCreateState, rankFieldId, filters)
        return items
    }

    private fun buildBacklogItems(
        backlog: Backlog,
        isCollapsed: Boolean,
        estimations: Estimations,
        inlineCreateState: BacklogInlineCreate.State?,
        rankFieldId: String?,
        filters: IssueSearchParams?
    ): List<BacklogItem> {
        // A null sprint makes the shared builder produce a BacklogContainer and rank the section
        // after every sprint.
        return buildSprintItems(backlog, backlog.backlog, isCollapsed, estimations, inlineCreateState, rankFieldId, null, filters)
    }

    private fun buildSprintItems(
        backlog: Backlog,
        issues: List<BacklogIssue>,
        sprintIsCollapsed: Boolean,
        estimations: Estimations,
        inlineCreateState: BacklogInlineCreate.State?,
        rankFieldId: String?,
        sprint: Sprint?,
        filters: IssueSearchParams?
    ): List<BacklogItem> {
        val items = mutableListOf<BacklogItem>()

        // Null means no filter is active (filters are null or blank), which differs from an empty
        // list meaning nothing matched.
        val filteredIssues = if(filters != null && !filters.isBlank()) {
            issues.filter { it.issueMatchesParams(filters) }
        } else {
            null
        }

        // When the filters name sprints and this section is excluded, it shows zero issues, while
        // the header still reports the unfiltered total.
        val finalFilteredIssues =
            if (excludeIssuesInSprint(filters, sprint)) {
                listOf()
            } else {
                filteredIssues
            }

        // The unfiltered estimate is always computed; the filtered one is computed only when a
        // filtered list exists.
        val sprintEstimation = getSprintEstimation(estimations, issues)

        val filteredSprintEstimation = finalFilteredIssues?.let {
            getSprintEstimation(estimations, finalFilteredIssues)
        }

        // With no filter active, the filtered count equals the total count.
        val filteredCount = finalFilteredIssues?.size?:issues.size
        val totalCount = issues.size
        val isFiltered = finalFilteredIssues != null

        // -1 when this is the backlog section, because a null sprint is not in the list.
        val indexOfSprintWRTToCurrentSprints = getAllSprints(backlog).indexOf(sprint)
        // For sprints [A, B]: A has index 0 and is false, B has index 1 and is true, and the
        // backlog section uses the count 2 and is true; the backlog is false only when there are
        // no sprints.
        val topRankEnabled = (if (sprint != null) indexOfSprintWRTToCurrentSprints else getAllSprints(backlog).count()) > 0
        // Keeps the active-then-future order and drops the section's own sprint; each issue row
        // receives this list.
        val sprintNamesSortedByIndex = getAllSprints(backlog).filter { it.id != sprint.sprintId }.toList()

        items += BacklogItem.HeaderItem(
            filteredCount,
            totalCount,
            isFiltered,
            sprintIsCollapsed,
            topRankEnabled,
            sprint,
            sprintEstimation,
            filteredSprintEstimation,
            showCollapseAllSectionOption,
            isSprintEnabled
        )

        // Records which section the rows belong to.
        val container = if (sprint == null) BacklogContainer else SprintContainer(sprint)
        // A collapsed section contributes only its header.
        if (!sprintIsCollapsed) {
            val sprintIssuesItems = (finalFilteredIssues ?: issues)
                .map {
                    BacklogItem.IssueItem(
                        it,
                        container,
                        sprintNamesSortedByIndex,
                        EnumSet.noneOf(BacklogItem.IssueItem.BacklogRank::class.java),
                        rankFieldId != null,
                        with(estimations) { it.estimation() }
                    )
                }
                .let {
                    // The inline-create state may replace or insert rows for this sprint (null for
                    // the backlog section); with no state the rows pass through unchanged.
                    inlineCreateState?.transform(sprint, it) ?: it
                }
            items += sprintIssuesItems
        }

        return items
    }

    /**
     * Builds the single board section; unlike sprint sections it has no sprint-based exclusion and
     * filters through the list filter extension.
     */
    private fun buildBoardItems(
        backlogIssues: List<BacklogIssue>,
        boardIsCollapsed: Boolean,
        estimations: Estimations,
        inlineCreateState: BacklogInlineCreate.State?,
        rankFieldId: String?,
        filters: IssueSearchParams?,
        boardId: Long,
        primaryStatus: String?
    ): List<BacklogItem> {
        val items = mutableListOf<BacklogItem>()

        val params = if (filters != null && !filters.isBlank()) filters else null
        // Null unless the filters are present and not blank.
        val filteredIssues = filters?.let { params?.let { backlogIssues.filter(it) } }

        val sprintEstimation = getSprintEstimation(estimations, backlogIssues)
        val filteredSprintEstimation = filteredIssues?.let {
            getSprintEstimation(estimations, filteredIssues)
        }

        val filteredCount = filteredIssues?.size ?: backlogIssues.size
        val totalCount = backlogIssues.size
        val isFiltered = filteredIssues != null

        items += BacklogItem.BoardHeaderItem(
            filteredCount,
            totalCount,
            isFiltered,
            boardIsCollapsed,
            sprintEstimation,
            filteredSprintEstimation,
            primaryStatus,
            showCollapseAllSectionOption,
            isSprintEnabled
        )

        if (!boardIsCollapsed) {
            // Board rows get BoardContainer and no other sprints, and inline create is keyed by
            // the board id.
            val boardIssuesItems = (filteredIssues ?: backlogIssues)
                .map { BacklogItem.IssueItem(it, BoardContainer, emptyList(), EnumSet.noneOf(BacklogItem.IssueItem.BacklogRank::class.java), rankFieldId != null, with(estimations) { it.estimation() }) }
                .let { inlineCreateState?.transform(boardId, it) ?: it }
            items += boardIssuesItems
        }

        return items
    }

    /**
     * True when the filters name sprints, this section's sprint is not among them, and it is not
     * the case that this is the backlog section while the filters include a sprint with id -1.
     * Example: filters [S1] exclude S2, and they exclude the backlog unless an id -1 entry is
     * present.
     */
    private fun excludeIssuesInSprint(
        filters: IssueSearchParams?,
        sprint: Sprint?
    ): Boolean {
        return filters != null && filters.sprints.isNotEmpty() &&
                !filters.sprints.contains(sprint) &&
                !(sprint == null && filters.sprints.containsAny { it.id == -1L })
    }

    private fun getSprintEstimation(
        estimations: Estimations,
        issues: List<BacklogIssue>
    ): BacklogSprintEstimation {
        var sprintStatusGroupDataAccumulator = BacklogSprintEstimation(0.0, 0.0, 0.0)
        for (estimation in issues) {
            when (DisplayStatusCategory.values().first { it.key == estimation.status.category }) {
                TO_DO -> {
                    sprintStatusGroupDataAccumulator = sprintStatusGroupDataAccumulator.copy(
                        todo = sprintStatusGroupDataAccumulator.todo + with(estimations) { estimation.sprintEstimation() }
                    )
                }

                IN_PROGRESS ->
                    sprintStatusGroupDataAccumulator = sprintStatusGroupDataAccumulator.copy(
                        inProgress = sprintStatusGroupDataAccumulator.inProgress + with(estimations) { estimation.sprintEstimation() }
                    )

                DONE ->
                    sprintStatusGroupDataAccumulator = sprintStatusGroupDataAccumulator.copy(
                        done = sprintStatusGroupDataAccumulator.done + with(estimations) { estimation.sprintEstimation() }
                    )

                else -> {
                }
            }
        }
        return sprintStatusGroupDataAccumulator
    }
}
