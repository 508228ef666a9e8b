/*
 * Creates the ViewModelProvider for the backlog screen from the BacklogFragment and a
 * ViewModelProvider.Factory, delegating to BacklogFragmentModule's companion object. In androidx
 * lifecycle, a ViewModelProvider hands out view models from a store and builds missing ones with
 * its factory. The BacklogCompletedSprintInterface factory in this package takes a
 * ViewModelProvider as its input.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<BacklogFragment> fragmentProvider;

  /**
   * Supplies the factory that creates any view model the provider does not yet hold.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BacklogFragmentModule_Companion_ProvideViewModelProviderFactory(
      Provider<BacklogFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // The fragment is resolved before the factory, and both are resolved again on each get().
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideViewModelProviderFactory create(
      Provider<BacklogFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BacklogFragmentModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(BacklogFragment fragment,
      ViewModelProvider.Factory factory) {
    // A null ViewModelProvider from the companion method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
