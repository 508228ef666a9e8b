/*
 * Exposes a Block's state as LiveData and passes ViewModel clearing on to the block.
 */
package com.atlassian.android.jira.core.arch

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

open class BlockViewModel<S> constructor(private val block: Block<S>) : ViewModel() {

    val state: LiveData<S> = BlockLiveData(block)

    /**
     * A subclass overriding this must call super, or the block never gets onCleared.
     */
    @CallSuper
    override fun onCleared() {
        block.onCleared()
    }
}
