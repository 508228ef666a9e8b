/*
 * Resolves the owner on each call and returns its ViewModelStore, so view models are kept for as
 * long as that owner.
 */
package com.atlassian.android.jira.core.features.releases.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
