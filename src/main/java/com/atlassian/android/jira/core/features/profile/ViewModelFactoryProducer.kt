/*
 * Supplies the ViewModelProvider.Factory for a view model lookup by choosing between an owner
 * obtained from a function and a fixed fragment.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

// Uses the owner's default factory when it has one, otherwise the fragment's
internal class ViewModelFactoryProducer(
  private val ownerProducer: Function0<Any>,
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
    // The owner is fetched again on every invoke, and the safe cast yields null rather than
    // throwing when the owner has no default factory.
    val defaultFactoryOwner =
      ownerProducer() as? HasDefaultViewModelProviderFactory

    return defaultFactoryOwner?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
