/*
 * Bridges a Block to LiveData: going active starts the block and subscribes, and going inactive
 * stops it and unsubscribes.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LiveData

class BlockLiveData<S> constructor(private val block: Block<S>) : LiveData<S>() {

    private lateinit var subscription: Subscription

    override fun onActive() {
        block.onActive()
        // postValue lets the block emit from any thread, and observers receive the values on the
        // main thread.
        subscription = block.subscribe { postValue(it) }
    }

    override fun onInactive() {
        block.onInactive()
        subscription.unsubscribe()
    }
}
