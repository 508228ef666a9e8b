/*
 * Resolves the ViewModelStore on each call, by invoking the owner producer and returning that
 * owner's store.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class VersionDetailViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
