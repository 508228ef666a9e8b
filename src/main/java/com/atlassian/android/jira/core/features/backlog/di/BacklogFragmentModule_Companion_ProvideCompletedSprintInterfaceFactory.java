/*
 * Obtains the BacklogCompletedSprintInterface by handing a ViewModelProvider to
 * BacklogFragmentModule's companion object, which decides how to get the object from it. A
 * ViewModelProvider binding is produced by ProvideViewModelProviderFactory in this package, from
 * the fragment and a ViewModelProvider.Factory.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompletedSprintInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideCompletedSprintInterfaceFactory implements Factory<BacklogCompletedSprintInterface> {
  /**
   * Holds a provider of a ViewModelProvider, hence the doubled name; each get() asks it for one.
   */
  private final Provider<ViewModelProvider> providerProvider;

  public BacklogFragmentModule_Companion_ProvideCompletedSprintInterfaceFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public BacklogCompletedSprintInterface get() {
    return provideCompletedSprintInterface(providerProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideCompletedSprintInterfaceFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new BacklogFragmentModule_Companion_ProvideCompletedSprintInterfaceFactory(providerProvider);
  }

  public static BacklogCompletedSprintInterface provideCompletedSprintInterface(
      ViewModelProvider provider) {
    // A null from the companion method ends in a NullPointerException rather than a null
    // interface.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideCompletedSprintInterface(provider));
  }
}
