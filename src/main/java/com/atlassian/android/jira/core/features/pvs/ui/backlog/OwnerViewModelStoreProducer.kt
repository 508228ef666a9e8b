/*
 * Returns the produced owner's view model store; the unchecked cast throws ClassCastException if
 * the owner is not a ViewModelStoreOwner.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
