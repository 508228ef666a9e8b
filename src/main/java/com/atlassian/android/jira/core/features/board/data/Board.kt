/*
 * Holds one board's settings and content: its columns and their issues, sprints, filters,
 * swimlanes, people and linked issues. The class derives the set of issue ids from the columns,
 * can copy a board with new mutable issue lists, and finds a column by id.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.board.data.remote.Capability
import com.atlassian.android.jira.core.features.board.data.remote.Identifiable
import com.atlassian.android.jira.core.features.board.data.remote.QuickFilterInfo
import java.util.concurrent.TimeUnit

/**
 * Only the collection fields have empty defaults; callers must supply the identity, ranking, edit,
 * swimlane and inline-editing values.
 */
data class Board(
    val id: Long,
    val type: Type,
    val name: String,
    val moduleKey: String,
    val isRankable: Boolean,
    val rankingCustomField: String?,
    val sprintCustomField: String?,
    val people: Map<String, BoardPerson>,
    val columns: List<BoardColumn> = emptyList(),
    val projects: Map<String, BoardProject> = emptyMap(),
    val boardSprints: List<BoardSprint> = emptyList(),
    val quickFilterInfoList: List<QuickFilterInfo> = emptyList(),
    val activeSprintFilters: List<Identifiable> = emptyList(),
    val activeQuickFilters: List<Identifiable> = emptyList(),
    val issueTypes: List<BoardIssueType> = emptyList(),
    val canEdit: Boolean,
    val capabilities: Map<String, Capability> = emptyMap(),
    val features: List<BoardFeature> = emptyList(),
    val swimlaneInfo: SwimlaneInfo,
    val swimlanes: List<BoardSwimlane> = emptyList(),
    val issueParents: List<BoardIssueParent> = emptyList(),
    val issueChildren: List<BoardIssueChild> = emptyList(),
    val subTaskParents: List<BoardSubtaskParent> = emptyList(),
    val epicIssues: List<BoardEpicIssue> = emptyList(),
    val labels: Set<String> = emptySet(),
    val inlineColumnEditEnabled: Boolean,
    val inlineCreateEnabled: Boolean,
) {

    /**
     * Ids of all issues across all columns, computed lazily on first access.
     */
    val issueIds by lazy {
        // The set removes duplicate ids, so an issue in two columns counts once. The value is
        // cached after the first read, so later edits to the mutable issue lists made through copy
        // do not update it.
        columns.asSequence()
            .flatMap { it.issues.asSequence() }
            .map { it.id }
            .toSet()
    }

    enum class Type {

        KANBAN, SCRUM, CORE, SIMPLE
    }

    companion object {
        /**
         * Five seconds in milliseconds, 5000.
         */
        val EXPIRY = TimeUnit.SECONDS.toMillis(5L)

        /**
         * Creates a copy of the board with new column objects whose issue lists are mutable
         */
        fun copy(board: Board): Board {
            // The data class copy keeps every other field of the source board and replaces only
            // the column list.
            return board.copy(
                columns = board.columns.map {
                    BoardColumn(
                        id = it.id,
                        name = it.name,
                        statusIds = it.statusIds,
                        statuses = it.statuses,
                        issues = it.issues.toMutableList(),
                        maxLimit = it.maxLimit,
                        minLimit = it.minLimit,
                        isInitial = it.isInitial
                    )
                }
            )
        }
    }

    fun getColumn(columnId: Long): BoardColumn? {
        // Returns the first column with a matching id, or null when no column matches or the board
        // has no columns.
        return columns.firstOrNull { it.id == columnId }
    }
}
