/*
 * Chooses a ViewModelProvider.Factory. It uses the owner's default factory when the owner offers
 * one. If the owner is null or has no default factory, it falls back to the fragment's own default
 * factory.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class VersionDetailViewModelFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
