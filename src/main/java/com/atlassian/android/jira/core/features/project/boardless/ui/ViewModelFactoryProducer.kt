package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val ownerProducer: () -> Any,
                                        private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // Prefers the owner's default factory and uses the fragment's factory when the owner has
        // none.
        val provider = (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else null) ?: fragment.defaultViewModelProviderFactory

        return provider
    }
}
