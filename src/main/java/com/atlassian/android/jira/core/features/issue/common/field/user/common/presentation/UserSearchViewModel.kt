/*
 * Runs a debounced user search and tracks the selected users, exposing both through one state
 * flow. Each query passed to searchTextUpdated sets loading first. It is then debounced unless
 * empty, and searched through collectLatest, so a newer query cancels an older search. Non-empty
 * queries go to SearchUsers on the injected scheduler. An empty query uses the params factory with
 * the account's user and the current selection. Selection changes rewrite the state at once and
 * match users by accountId.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchUsers
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.kotlinx.coroutines.rx1.await

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import rx.Scheduler
import rx.Single

class UserSearchViewModel @Inject constructor(
    private val searchUsers: SearchUsers,
    @Io private val scheduler: Scheduler,
    private val userSearchParams: UserSearchParams,
    private val account: Account,
    selectedUsers: List<User>,
    @Debounce debounce: Long
) : ViewModel() {

    private val _stateFlow = MutableStateFlow(UserSearchState(selectedUsers = selectedUsers))
    val stateFlow: StateFlow<UserSearchState> = _stateFlow.asStateFlow()
    /**
     * Starts empty, so collection begins with an immediate default search; setting the same query
     * again emits nothing, since a StateFlow skips equal values.
     */
    private val searchTextFlow = MutableStateFlow("")

    init {
        viewModelScope.launch {
            searchTextFlow
                .onEach { updateState { it.copy(loadingResults = true) } }
                // Empty queries are searched immediately
                .debounce { if (it.isEmpty()) 0L else debounce }
                .collectLatest { search(it) }
        }
    }

    fun searchTextUpdated(query: String) {
        searchTextFlow.value = query
    }

    fun onUserSelected(user: User) {
        updateState { state ->
            val selectedUsers = state.selectedUsers.toMutableList()
            // Selecting a user whose accountId is already present leaves the list unchanged, so
            // selecting A twice still gives [A].
            selectedUsers.putIfAbsent(user) { l, r -> l.accountId == r.accountId }
            state.copy(selectedUsers = selectedUsers)
        }
    }

    /**
     * Drops every entry with that accountId; unselecting a user who isn't selected changes
     * nothing.
     */
    fun onUserUnselected(user: User) {
        updateState { state ->
            state.copy(selectedUsers = state.selectedUsers.filter { it.accountId != user.accountId })
        }
    }

    fun onSelectionCleared() = updateState { it.copy(selectedUsers = emptyList()) }

    /**
     * Appends only when no existing element matches under comparator; the default comparator is
     * plain equality.
     */
    private fun <T> MutableList<T>.putIfAbsent(
        element: T,
        comparator: (T, T) -> Boolean = { a, b -> a == b }
    ) {
        if (contains(this, element, comparator).not()) {
            add(element)
        }
    }

    private fun <T> contains(
        container: List<T>,
        element: T,
        comparator: (T, T) -> Boolean
    ): Boolean {
        // Scans in order and stops at the first match.
        container.forEach { existingElement ->
            if (comparator(existingElement, element)) {
                return true
            }
        }
        return false
    }

    /**
     * Applies the block to the current value and publishes the result as the new state.
     */
    private fun updateState(stateBlock: (UserSearchState) -> UserSearchState) {
        _stateFlow.value = stateBlock(_stateFlow.value)
    }

    private suspend fun search(query: String) {
        val result = try {
            // Subscribes on the injected scheduler and suspends until the Single yields the list.
            Result.success(executeSearch(query).subscribeOn(scheduler).await())
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // Success replaces results and clears the error. Failure keeps the old results but stores
        // the error. Both end loading.
        result
            .onSuccess { users ->
                updateState { it.copy(users = users, loadingResults = false, isQueryEmpty = query.isEmpty(), error = null) }
            }
            .onFailure { throwable -> updateState { it.copy(loadingResults = false, error = throwable) } }
    }

    /**
     * An empty query makes no search call. It builds default results from the selection as it
     * stands when the search runs.
     */
    private fun executeSearch(query: String): Single<List<User>> = if (query.isNotEmpty()) {
        searchUsers.execute(query)
    } else {
        Single.just(userSearchParams.factory.getDefaultState(account.user, _stateFlow.value.selectedUsers))
    }
}
