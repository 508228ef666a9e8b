/*
 * Builds the ViewModelProvider that the ChartsViewModel factory reads from by passing the
 * ReportsFragment and a ViewModelProvider.Factory to
 * ReportsFragmentModule.Companion.provideViewModelProvider. Both inputs are resolved on every
 * get() before the module method runs. A null ViewModelProvider triggers NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<ReportsFragment> fragmentProvider;

  /**
   * This is the nested ViewModelProvider.Factory type, not the dagger Factory this class
   * implements; the two share a simple name.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ReportsFragmentModule_Companion_ProvideViewModelProviderFactory(
      Provider<ReportsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideViewModelProviderFactory create(
      Provider<ReportsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ReportsFragmentModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(ReportsFragment fragment,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
