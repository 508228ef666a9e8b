/*
 * Keeps one AuthenticatedComponent per account, keyed by Account.uniqueId, with every read and
 * write done under one lock. getOrCreate returns the cached graph or builds and stores a new one.
 * removeComponent drops graphs and cancels their coroutine scopes.
 */
package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlinx.coroutines.cancel

private const val LOG_TAG = "AuthenticatedComponentCache"

class AuthenticatedComponentCache @Inject constructor() {

    private val cache = mutableMapOf<String, AuthenticatedComponent>()
    private val lock = Any()

    fun getOrCreate(account: Account, createComponent: () -> AuthenticatedComponent): AuthenticatedComponent {
        synchronized(lock) {
            var existingComponent = getComponent(account)
            // A cached graph stored under the same uniqueId but built for another localAuthId is
            // dropped and rebuilt below. Any other entry whose key contains accountId is dropped
            // along with it.
            if (existingComponent != null && existingComponent.account().localAuthId != account.localAuthId) {
                removeComponent(account)
                existingComponent = null
            }

            if (existingComponent != null) {
                return existingComponent
            } else {
                Sawyer.unsafe.d(LOG_TAG, "creating component for account: ${account.uniqueId}")

                // The factory runs while the lock is held, so other callers wait for it. If it
                // throws, nothing is stored.
                val newComponent = createComponent()
                cache[account.uniqueId] = newComponent
                return newComponent
            }
        }
    }

    fun get(account: Account): AuthenticatedComponent? {
        synchronized(lock) {
            return getComponent(account)
        }
    }

    /**
     * Removes the authenticated components whose cache key contains the id of the given [Account].
     */
    fun removeComponent(account: Account): List<AuthenticatedComponent> {
        // Each scope is cancelled before its map entry is removed. Every key came from the filter
        // under the same lock, so remove finds it.
        synchronized(lock) {
            return cache.filterKeys { it.contains(account.accountId) }
                .onEach { (_, component) ->
                    // Cancel the coroutines running within the AuthenticatedComponent, when it is removed from cache
                    component.coroutineScope().cancel()
                }
                .map { (key, _) ->
                    cache.remove(key)!!
                }
        }
    }

    private fun getComponent(account: Account): AuthenticatedComponent? {
        return cache[account.uniqueId]
    }
}
