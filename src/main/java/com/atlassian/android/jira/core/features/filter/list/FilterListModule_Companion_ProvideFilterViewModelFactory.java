/*
 * Supplies the filter list's FilterViewModel to Dagger by handing a ViewModelProvider to
 * FilterListModule.Companion.provideFilterViewModel. get resolves the ViewModelProvider afresh on
 * each call and delegates to the static provideFilterViewModel.
 */
package com.atlassian.android.jira.core.features.filter.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvideFilterViewModelFactory implements Factory<FilterViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public FilterListModule_Companion_ProvideFilterViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public FilterViewModel get() {
    return provideFilterViewModel(viewModelProvider.get());
  }

  public static FilterListModule_Companion_ProvideFilterViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new FilterListModule_Companion_ProvideFilterViewModelFactory(viewModelProvider);
  }

  public static FilterViewModel provideFilterViewModel(ViewModelProvider viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing view model therefore fails at injection time instead of later in whatever uses it.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.provideFilterViewModel(viewModelProvider));
  }
}
