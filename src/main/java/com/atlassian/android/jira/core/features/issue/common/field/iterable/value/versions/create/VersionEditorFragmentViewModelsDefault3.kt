package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies a view model factory. It prefers the owner's default factory and falls back to the
 * fragment's own default factory.
 */
class VersionEditorFragmentViewModelsDefault3(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The fallback applies when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
