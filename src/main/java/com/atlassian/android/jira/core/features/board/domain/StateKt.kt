/*
 * Extension helpers for an immutable board State: mapping over Optional values, editing the
 * pending-issue list, and lenses that reach from an optional display board, or from an optional
 * quick-filter selection, down to one field. Each lens property joins a new Lens onto its receiver
 * with `+`, so callers get a lens from State straight to the nested field, and setters rebuild the
 * nested copies. For most of these lenses, setting an empty Optional empties the parent Optional
 * rather than just the field. MutableLiveData.update applies a State transform to the current
 * value.
 */
package com.atlassian.android.jira.core.features.board.domain

import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.getOrDefault
import java.util.SortedSet

/**
 * Maps the held value with f; an empty Optional is returned as is and f is never called.
 */
inline fun <T, R> Optional<T>.use(f: (T) -> R): Optional<R> =
    when (this) {
        is Optional.Empty -> this
        is Optional.Value -> Optional.of(f(value))
    }

/**
 * Drops every pending issue whose createId matches; if none match, the copy holds the same items.
 */
fun State.removePendingIssue(createId: String): State =
    copy(pendingIssues = pendingIssues.filterNot { it.createId == createId }
    )

/**
 * Builds a new mutable list in the same order, passing only the items with a matching createId
 * through update.
 */
fun State.updatePendingItem(createdId: String, update: (BoardIssueState.PendingIssueState) -> BoardIssueState.PendingIssueState): State =
    copy(pendingIssues = pendingIssues.mapTo(mutableListOf(), { item ->
        when (item.createId) {
            // The when subject compares by equality, so every item sharing this createId is
            // updated, not just the first.
            createdId -> update(item)
            else -> item
        }
    }))

/**
 * Changes the focused value only when it is present; an empty Optional stays empty and f is not
 * invoked.
 */
fun <Source, Value> Lens<Source, Optional<Value>>.updateOptional(source: Source, f: (Value) -> Value): Source =
    update(source) { optional ->
        when (optional) {
            is Optional.Empty -> optional
            is Optional.Value -> Optional.of(f(optional.value))
        }
    }

val Lens<State, Optional<DisplayBoard>>.unfilteredBoard: Lens<State, Optional<Board>>
    get() = this + Lens(
        { displayBoard ->
            displayBoard.use { it.unfilteredBoard }
        },
        { unfilteredBoard ->
            { displayBoard ->
                // An empty value empties the whole display board
                when (unfilteredBoard) {
                    is Optional.Empty -> unfilteredBoard
                    is Optional.Value -> displayBoard.use { it.copy(unfilteredBoard = unfilteredBoard.value) }
                }
            }
        }
    )

/**
 * Setting a filter value while there is no display board leaves the board empty, because use does
 * nothing on Empty.
 */
val Lens<State, Optional<DisplayBoard>>.selectedFilters: Lens<State, Optional<SelectedQuickFilterResult>>
    get() = this + Lens(
        { displayBoard -> displayBoard.use { it.selectedFilters } },
        { filter ->
            { displayBoard ->
                when (filter) {
                    is Optional.Empty -> filter
                    is Optional.Value -> displayBoard.use { it.copy(selectedFilters = filter.value) }
                }
            }
        }
    )

/**
 * Reads "" when there is no display board; a query written then is dropped, since use leaves the
 * empty board unchanged.
 */
val Lens<State, Optional<DisplayBoard>>.searchQuery: Lens<State, String>
    get() = this + Lens(
        { it.use { it.searchQueryText }.getOrDefault("") },
        { query ->
            { displayBoard -> displayBoard.use { it.copy(searchQueryText = query) } }
        }
    )

val Lens<State, Optional<DisplayBoard>>.swimlanesState: Lens<State, Optional<Map<String, Boolean>>>
    get() = this + Lens(
        { it.use { it.swimlanesState } },
        { swimlanesState ->
            { displayBoard ->
                when (swimlanesState) {
                    is Optional.Empty -> swimlanesState
                    is Optional.Value -> displayBoard.use { it.copy(swimlanesState = swimlanesState.value) }
                }
            }
        }
    )

/**
 * An empty set here empties the whole selected-filter result, not only issueParentIds; the
 * sprintIds and quickFilterIds lenses below follow the same rule.
 */
val Lens<State, Optional<SelectedQuickFilterResult>>.issueParentIds: Lens<State, Optional<SortedSet<Long>>>
    get() = this + Lens(
        { it.use { filters -> filters.issueParentIds } },
        { issueParentIds ->
            { filters ->
                when (issueParentIds) {
                    is Optional.Empty -> issueParentIds
                    is Optional.Value -> filters.use { it.copy(issueParentIds = issueParentIds.value) }
                }
            }
        }
    )

val Lens<State, Optional<SelectedQuickFilterResult>>.sprintIds: Lens<State, Optional<SortedSet<Long>>>
    get() = this + Lens(
        { it.use { filters -> filters.sprintIds } },
        { sprintIds ->
            { filters ->
                when (sprintIds) {
                    is Optional.Empty -> sprintIds
                    is Optional.Value -> filters.use { it.copy(sprintIds = sprintIds.value) }
                }
            }
        }
    )

val Lens<State, Optional<SelectedQuickFilterResult>>.quickFilterIds: Lens<State, Optional<SortedSet<Long>>>
    get() = this + Lens(
        { it.use { filters -> filters.quickFilterIds } },
        { quickFilterIds ->
            { filters ->
                when (quickFilterIds) {
                    is Optional.Empty -> quickFilterIds
                    is Optional.Value -> filters.use { it.copy(quickFilterIds = quickFilterIds.value) }
                }
            }
        }
    )

fun MutableLiveData<State>.update(f: State.() -> State) {
    // requireValue runs before f, so the LiveData must already hold a State when this is called.
    value = requireValue().run(f)
}
