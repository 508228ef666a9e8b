/*
 * Hands ReporterPickerViewModel instances to the Dagger graph: get() pulls a ViewModelProvider
 * from the stored Provider, passes it to SearchModule.Companion.provideReporterPickerViewModel and
 * null-checks the result.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideReporterPickerViewModelFactory implements Factory<ReporterPickerViewModel> {
  /**
   * Queried once per get() call; this factory keeps no cached view model of its own.
   */
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideReporterPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ReporterPickerViewModel get() {
    return provideReporterPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideReporterPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideReporterPickerViewModelFactory(viewModelProvider);
  }

  /**
   * Static entry point usable without a factory instance; get() routes through it as well.
   */
  public static ReporterPickerViewModel provideReporterPickerViewModel(
      ViewModelProvider viewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideReporterPickerViewModel(viewModelProvider));
  }
}
