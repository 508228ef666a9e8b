/*
 * Supplies the ViewModelStore of whatever owner the producer returns, and resolves that owner only
 * when invoked.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * Calls ownerProducer on every invoke, so no owner is cached.
     */
    override fun invoke(): ViewModelStore = this.ownerProducer().viewModelStore
}
