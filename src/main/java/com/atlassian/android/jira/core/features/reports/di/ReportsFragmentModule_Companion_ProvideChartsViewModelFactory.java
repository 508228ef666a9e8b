/*
 * Obtains the ChartsViewModel by passing a ViewModelProvider to
 * ReportsFragmentModule.Companion.provideChartsViewModel. The ViewModelProvider it consumes is of
 * the kind built in this package from the ReportsFragment and a ViewModelProvider.Factory. get()
 * asks for a ViewModelProvider on every call, and a null view model causes a NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideChartsViewModelFactory implements Factory<ChartsViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public ReportsFragmentModule_Companion_ProvideChartsViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ChartsViewModel get() {
    return provideChartsViewModel(viewModelProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideChartsViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new ReportsFragmentModule_Companion_ProvideChartsViewModelFactory(viewModelProvider);
  }

  public static ChartsViewModel provideChartsViewModel(ViewModelProvider viewModelProvider) {
    // Only the ViewModelProvider reaches the module method; no fragment or factory is passed
    // separately.
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideChartsViewModel(viewModelProvider));
  }
}
