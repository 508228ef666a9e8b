package com.atlassian.android.jira.core.features.pvs.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner returned by [ownerProducer].
 */
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    /**
     * The owner is resolved on each call, so it is read only when the store is actually needed.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
