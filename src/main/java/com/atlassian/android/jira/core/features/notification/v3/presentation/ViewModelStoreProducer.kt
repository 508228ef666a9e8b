/*
 * Calls the owner producer on each invocation and returns that owner's view model store, so the
 * owner is resolved lazily.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer<T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
