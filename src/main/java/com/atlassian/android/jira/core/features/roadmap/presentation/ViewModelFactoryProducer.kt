/*
 * Chooses the view model factory for a store owner that is resolved lazily. It uses the owner's
 * default factory when the owner provides one, and otherwise the fragment's default factory.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = this.ownerProducer()
        // An owner that does not implement HasDefaultViewModelProviderFactory falls through to the
        // fragment's factory.
        val factory = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
