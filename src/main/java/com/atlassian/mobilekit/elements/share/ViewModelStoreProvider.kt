/*
 * Returns the ViewModelStore of whatever owner the producer gives on each call, so the owner is
 * looked up only when invoked.
 */
package com.atlassian.mobilekit.elements.share

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
