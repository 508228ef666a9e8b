/*
 * Chooses, per subscription, between emitting the cached false and reading the interaction count,
 * based on isCached. The flag is read under the same lock the fetch takes when writing it, and the
 * chosen function runs outside the lock.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import rx.SingleEmitter

internal class FirstTimeOpeningBacklogOnSubscribe(private val presenter: BacklogPresenter) : (SingleEmitter<Boolean>) -> Unit {

    /**
     * Initially, we don't know whether the Backlog cache is filled.
     */
    var isCached: Boolean = false

    private val emitCached: (SingleEmitter<Boolean>) -> Unit = FirstTimeEmitCached
    private val fetchAndCacheIfNeeded: (SingleEmitter<Boolean>) -> Unit = FirstTimeFetchAndCacheIfNeeded(presenter, this)

    override fun invoke(emitter: SingleEmitter<Boolean>) {
        val function = synchronized(this) {
            if (isCached) {
                emitCached
            } else {
                fetchAndCacheIfNeeded
            }
        }
        function(emitter)
    }
}
