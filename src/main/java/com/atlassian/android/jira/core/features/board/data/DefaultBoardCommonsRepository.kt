package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.android.jira.core.common.internal.data.local.sql.defaultIfNoEntry
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import rx.Single
import javax.inject.Inject

class DefaultBoardCommonsRepository @Inject constructor(
    private val dbBoardsDataSource: DbBoardDataSource
) : BoardCommonsRepository {

    /**
     * Loads the stored collapse state and fits it to the board's current group-by objects. Old
     * objects are dropped and new ones start expanded (false). The result's keys are always
     * exactly groupByObjectIds.
     */
    override fun getAndUpdateSwimlaneState(board: Board): Single<SwimlaneState> {
        val strategy = board.swimlaneInfo.swimlaneStrategy
        val swimlaneStrategyId = strategy.id
        val boardId = board.id
        val moduleKey = board.moduleKey
        val groupByObjectIds = GetGroupByObjectIds.get(board.swimlaneInfo.swimlaneStrategy.id).invoke(board)

        return dbBoardsDataSource.getSwimlaneState(boardId, moduleKey, swimlaneStrategyId)
            // No previous data for a swimlane state means we must create a default state for all the group by objects with the default
            // collapse state of false from the current strategy for the current board
            .onErrorResumeNext { throwable ->
                if (throwable is EntryNotFound) {
                    // With no stored state, every current group-by object starts as not collapsed.
                    // This default is written before it is emitted.
                    val defaultSwimlanes = mutableMapOf<String, Boolean>()
                    defaultSwimlanes.putAll(groupByObjectIds.map { it to false })
                    val defaultState = SwimlaneState(swimlaneStrategyId, defaultSwimlanes)
                    // write default state to the DB
                    dbBoardsDataSource.writeSwimlaneState(boardId, moduleKey, defaultState).andThen(Single.just(defaultState))
                } else
                    Single.error(throwable)
            }
            .flatMap { previousState ->
                // From the previously stored swimlane state, we map out only the relevant group by objects and put it into a new map
                val relevantGroupingObjectIds = mutableMapOf<String, Boolean>()

                // Example: stored {A=true, B=false} with current ids [A, C] gives {A=true,
                // C=false}. That differs from what was stored, so it is written back.
                groupByObjectIds.forEach { key ->
                    relevantGroupingObjectIds[key] = previousState.collapsedState[key] ?: false
                }

                val possibleUpdatedState = previousState.copy(collapsedState = relevantGroupingObjectIds)

                // Data class equality compares the strategy id and the map contents. A freshly
                // written default compares equal here, so it is not written twice.
                if (possibleUpdatedState != previousState)
                // If there is a difference between what we originally got and our updated set we persist the updated set
                    dbBoardsDataSource.writeSwimlaneState(boardId, moduleKey, possibleUpdatedState).andThen(Single.just(possibleUpdatedState))
                else {
                    // If no difference, no need to persist anything
                    Single.just(possibleUpdatedState)
                }
            }
    }

    /**
     * A missing entry or a null query yields an empty query rather than an error.
     */
    override fun getSearchQueryText(boardIdentifier: BoardIdentifier): Single<String> =
        dbBoardsDataSource.getSearchQueryText(boardIdentifier.boardId, boardIdentifier.moduleKey).defaultIfNoEntry("").map { it.orEmpty() }

    override fun writeSearchQueryText(id: Long, moduleKey: String, queryText: String) =
        dbBoardsDataSource.writeSearchQueryText(id, moduleKey, queryText)

    override fun getUsersSelectedFiltersForBoard(boardIdentifier: BoardIdentifier): Single<SelectedQuickFilterResult> {
        return dbBoardsDataSource.getSelectedQuickFilters(boardIdentifier.boardId, boardIdentifier.moduleKey)
    }

    override fun writeUsersSelectedFilters(id: Long, moduleKey: String, selectedFilters: SelectedQuickFilterResult) =
        dbBoardsDataSource.writeSelectedQuickFilterKeys(id, moduleKey, selectedFilters)

    /**
     * Drops any selection that no longer exists on the board. It writes back only when something
     * was removed, and otherwise returns the original instance.
     */
    override fun updateSelectedFilters(board: Board, selectedFilters: SelectedQuickFilterResult): SelectedQuickFilterResult {
        val accountIds = selectedFilters.userAccountIds.toMutableList()
        val quickFilters = selectedFilters.quickFilterIds.toMutableSet()
        val sprints = selectedFilters.sprintIds.toMutableSet()
        val epics = selectedFilters.issueParentIds.toMutableList()
        val labels = selectedFilters.labels.toMutableSet()

        // Every retainAll runs while the list is built, before any() looks at the results. This
        // means all five collections are pruned even after one reports a change.
        val didUpdate = listOf(
            accountIds.retainAll(board.people.values.map {
                it.accountId
            }),
            quickFilters.retainAll(board.quickFilterInfoList.map {
                it.id
            }),
            sprints.retainAll(board.boardSprints.map {
                it.id
            }),
            epics.retainAll(board.issueParents.map {
                it.id
            }),
            labels.retainAll(board.labels)
        ).any { it }

        return if (didUpdate) {
            // Ids and labels are stored as sorted sets, while account ids keep their list order.
            val updatedQuickFilterResult = selectedFilters.copy(
                userAccountIds = accountIds.toList(),
                quickFilterIds = quickFilters.toSortedSet(),
                sprintIds = sprints.toSortedSet(),
                issueParentIds = epics.toSortedSet(),
                labels = labels.toSortedSet()
            )

            // This uses the board's own module key.
            writeUsersSelectedFilters(board.id, board.moduleKey, updatedQuickFilterResult)

            updatedQuickFilterResult
        } else {
            selectedFilters
        }
    }
}
