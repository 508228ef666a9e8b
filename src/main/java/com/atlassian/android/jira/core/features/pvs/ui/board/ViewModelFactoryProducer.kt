/*
 * Supplies the owner's default view model factory when the owner has one, else the fragment's.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // Null when the owner has no default factory, which sends the call to the fallback.
        val provider = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        return provider ?: fragment.defaultViewModelProviderFactory
    }
}
