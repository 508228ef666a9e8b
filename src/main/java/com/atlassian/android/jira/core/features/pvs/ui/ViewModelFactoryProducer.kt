/*
 * Implements a no-argument function returning a view model factory, resolved from the owner
 * supplied by ownerProducer with the fragment as fallback.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory, falling back to the fragment's default factory.
 */
class ViewModelFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * ownerProducer is called on each invoke. An owner that is only a ViewModelStoreOwner, without
     * a default factory, leaves factory null, and the fragment's default factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerProducer().let { owner ->
        var factory: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
        }
        if (factory == null) {
            factory = fragment.defaultViewModelProviderFactory
        }
        factory
    }
}
