/*
 * Turns a ViewModelProvider into the FilterIssuesViewModel by delegating to
 * FilterIssuesModule.Companion.provideFilterViewModel, and rejects a null result.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesModule_Companion_ProvideFilterViewModelFactory implements Factory<FilterIssuesViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public FilterIssuesModule_Companion_ProvideFilterViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public FilterIssuesViewModel get() {
    // Each call asks for a ViewModelProvider and hands it straight to the module method.
    return provideFilterViewModel(viewModelProvider.get());
  }

  public static FilterIssuesModule_Companion_ProvideFilterViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new FilterIssuesModule_Companion_ProvideFilterViewModelFactory(viewModelProvider);
  }

  public static FilterIssuesViewModel provideFilterViewModel(ViewModelProvider viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this binding never hands out a null view model.
    return Preconditions.checkNotNullFromProvides(FilterIssuesModule.Companion.provideFilterViewModel(viewModelProvider));
  }
}
