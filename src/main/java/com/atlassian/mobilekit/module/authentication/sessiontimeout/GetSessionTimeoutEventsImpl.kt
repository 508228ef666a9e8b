/*
 * Turns each list of signed-in accounts into session timeout events by comparing it with the list
 * before it. Each list is keyed by remote account id, and each account's timeout is looked up. The
 * result is diffed against the saved state to produce events for removed accounts, removed
 * timeouts, new or loaded timeouts and changed timeouts. The state is then replaced, and the
 * events are emitted in that order.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates events that get fired when session timeouts change for any signed in account
 */
class GetSessionTimeoutEventsImpl(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val getSessionTimeout: GetSessionTimeout
) : GetSessionTimeoutEvents {

    /**
     * A null expiresAt means the account is signed in but has no session timeout.
     */
    private data class Entry(val account: AuthAccount, val expiresAt: Long?)

    override operator fun invoke(): Flow<SessionTimeoutEvent> = flow {

        var state = emptyMap<RemoteAccountId, Entry>()
        // The first batch of timeouts is reported as loaded, later ones as added
        var loaded = false

        getSignedInAccounts().collect { signedInAccounts ->
            val events = mutableListOf<SessionTimeoutEvent>()
            val newAccounts = getNewSessionTimeouts(signedInAccounts)

            val previousTimeouts = state.asSequence()
                .filter { it.value.expiresAt != null }
                .map { (accountId, entry) -> accountId to requireNotNull(entry.expiresAt) }
                .toMap()
            val newTimeouts = newAccounts.asSequence()
                .filter { it.value.expiresAt != null }
                .map { (accountId, entry) -> accountId to requireNotNull(entry.expiresAt) }
                .toMap()

            // These are accounts whose ids are no longer signed in; they get only AccountRemoved
            // and no timeout event.
            val removedAccounts = state - newAccounts.keys
            removedAccounts.values.forEach { removeEntry ->
                events.add(SessionTimeoutEvent.AccountRemoved(removeEntry.account))
            }

            // Ids of removed accounts are taken out, so newAccounts lookups below cannot fail. For
            // example, previous {A:100, B:200} and new {A:null} give TimeoutRemoved for A only.
            val removedTimeouts = previousTimeouts - newTimeouts.keys - (state.keys - newAccounts.keys)
            removedTimeouts.keys.forEach { accountId ->
                events.add(SessionTimeoutEvent.TimeoutRemoved(requireNotNull(newAccounts[accountId]).account))
            }

            val addedTimeouts = newTimeouts - previousTimeouts.keys
            addedTimeouts.forEach { (accountId, expiresAt) ->
                val account = requireNotNull(newAccounts[accountId]).account
                // The flag turns true after the first batch even if that batch had no timeouts, so
                // any later timeout counts as added.
                val createEvent: (AuthAccount, Long) -> SessionTimeoutEvent = if (loaded) {
                    SessionTimeoutEvent::TimeoutAdded
                } else {
                    SessionTimeoutEvent::TimeoutLoaded
                }
                events.add(createEvent(account, expiresAt))
            }

            val common = newTimeouts.keys.intersect(previousTimeouts.keys)
            common.forEach { accountId ->
                val newTimeout = requireNotNull(newTimeouts[accountId])
                val previousTimeout = requireNotNull(previousTimeouts[accountId])
                // An unchanged value emits nothing.
                if (previousTimeout != newTimeout) {
                    events.add(SessionTimeoutEvent.TimeoutChanged(requireNotNull(newAccounts[accountId]).account, newTimeout))
                }
            }

            loaded = true
            // The state is stored before emitting, so the next batch is compared against this one.
            state = newAccounts
            events.forEach { emit(it) }
        }
    }

    /**
     * Accounts with no remoteId are dropped. If ids repeat, the last account wins.
     */
    private suspend fun getNewSessionTimeouts(signedInAccounts: Collection<AuthAccount>): Map<RemoteAccountId, Entry> =
        signedInAccounts.filter { it.remoteId != null }.associate { account ->
            val accountId = account.remoteId.toRemoteAccountId()
            // Timeouts are fetched one account at a time.
            val entry = Entry(account, getSessionTimeout(account))
            accountId to entry
        }
}
