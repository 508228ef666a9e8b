/*
 * Keeps the state of a user picker and updates it as users are selected, unselected or cleared and
 * as queries run. That state holds the selected users, the results, a loading flag and the last
 * error. Building the model at once runs an empty query. The empty query makes no remote call and
 * instead returns a default list built from the signed-in user and the current selection. Each new
 * search cancels the previous subscription, so results of an older query are not written, and
 * clean() cancels any pending one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.arch.BaseState
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import rx.Scheduler
import rx.Single
import rx.Subscription
import kotlin.coroutines.CoroutineContext

internal class DefaultUserSearchModel(
    private val searchUsers: SearchUsers,
    private val scheduler: Scheduler,
    private val userSearchParams: UserSearchParams,
    private val account: Account,
    selectedUsers: List<User>,
    coroutineContext: CoroutineContext = Dispatchers.Main
) :
    BaseState<UserSearchState>(initialState = UserSearchState(selectedUsers = selectedUsers),
        coroutineContext = coroutineContext), UserSearchModel {

    /**
     * Holds the running search so that the next search or clean() can cancel it. The first search
     * in init sets it.
     */
    private var subscription: Subscription? = null

    @Inject constructor(
        searchUsers: SearchUsers,
        @Io scheduler: Scheduler,
        selectedUsers: List<User>,
        account: Account,
        userSearchParams: UserSearchParams
    ) : this(searchUsers, scheduler, userSearchParams, account, selectedUsers, Dispatchers.Main)

    init {
        // seed
        search("")
    }

    override fun clean() {
        super.clean()
        subscription?.unsubscribe()
    }

    override fun onUserSelected(user: User) {
        withState {
            val newValue = value
            val selectedUsers = value.selectedUsers.toMutableList()
            // Duplicates are matched by accountId rather than by equality. Selecting the same
            // account again through a different User instance therefore keeps a single entry.
            selectedUsers.putIfAbsent(user) { left, right -> left.accountId == right.accountId }
            value = newValue.copy(selectedUsers = selectedUsers)
        }
    }

    override fun onUserUnselected(user: User) {
        withState {
            // Removal uses User equality through the minus operator and drops only the first
            // element equal to user. Selection, by contrast, matches on accountId.
            value = value.copy(selectedUsers = value.selectedUsers - user)
        }
    }

    override fun onSelectionCleared() {
        withState { value = value.copy(selectedUsers = emptyList()) }
    }

    override fun search(query: String) {
        withState {
            // The loading flag stays true until the result or error callback below clears it.
            value = value.copy(loadingResults = true)
        }

        subscription?.unsubscribe()
        // Work is subscribed on the injected scheduler with no observeOn. Results are written back
        // through withState or update.
        subscription = executeSearch(query)
            .subscribeOn(scheduler)
            .subscribe({ result ->
                withState {
                    // isQueryEmpty is true only when these results are the default list for an
                    // empty query.
                    value = value.copy(users = result, loadingResults = false, isQueryEmpty = query.isEmpty())
                }
            }, { error ->
                update { copy(loadingResults = false, error = error) }
            })
    }

    private fun executeSearch(query: String): Single<List<User>> {
        // An empty query is answered locally. The factory's default list is built for account.user
        // and the selection in latestValue, or an empty selection if there is no state yet.
        return if (query.isEmpty()) {
            Single.just(
                userSearchParams.factory.getDefaultState(account.user, latestValue?.selectedUsers ?: emptyList())
            )
        } else {
            searchUsers.execute(query)
        }
    }

    /**
     * Appends item only when no existing element matches it under comparator, which defaults to
     * equals. It is a linear scan.
     */
    private fun <T> MutableList<T>.putIfAbsent(
        item: T,
        comparator: (T, T) -> Boolean = { left, right -> left == right }
    ) {
        if (!contains(this, item, comparator)) {
            this.add(item)
        }
    }

    /**
     * Returns true at the first element where comparator(element, item) holds, and false for an
     * empty list.
     */
    private fun <T> contains(list: List<T>, item: T, comparator: (T, T) -> Boolean): Boolean {
        for (i in list) {
            if (comparator(i, item)) return true
        }
        return false
    }
}
