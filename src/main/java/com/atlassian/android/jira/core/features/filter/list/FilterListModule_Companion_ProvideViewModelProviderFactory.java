/*
 * Builds an androidx ViewModelProvider for the filter list from a FilterListFragment and a
 * ViewModelProvider.Factory, delegating to FilterListModule.Companion.provideViewModelProvider.
 * Its result type is the input that FilterListModule_Companion_ProvideFilterViewModelFactory takes
 * to produce a FilterViewModel.
 */
package com.atlassian.android.jira.core.features.filter.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<FilterListFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public FilterListModule_Companion_ProvideViewModelProviderFactory(
      Provider<FilterListFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are queried on each call, fragment first. The fragment and factory passed on
    // are therefore always the ones current at this get call.
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static FilterListModule_Companion_ProvideViewModelProviderFactory create(
      Provider<FilterListFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new FilterListModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(FilterListFragment fragment,
      ViewModelProvider.Factory factory) {
    // Throws a NullPointerException if the module method returns null, rather than letting a null
    // ViewModelProvider reach the view model lookup.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
