/*
 * Builds a ViewModelProvider from two inputs, the FilterIssuesFragment and a
 * ViewModelProvider.Factory, by forwarding both to
 * FilterIssuesModule.Companion.provideViewModelProvider. Its output is the type that
 * FilterIssuesModule_Companion_ProvideFilterViewModelFactory takes as input.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<FilterIssuesFragment> fragmentProvider;

  /**
   * This androidx factory type decides how view models are constructed, and its binding comes from
   * the graph, not from this class.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public FilterIssuesModule_Companion_ProvideViewModelProviderFactory(
      Provider<FilterIssuesFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are asked on every call, fragment first, and a null from the module method
    // raises a NullPointerException through checkNotNullFromProvides.
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static FilterIssuesModule_Companion_ProvideViewModelProviderFactory create(
      Provider<FilterIssuesFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new FilterIssuesModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(FilterIssuesFragment fragment,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNullFromProvides(FilterIssuesModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
