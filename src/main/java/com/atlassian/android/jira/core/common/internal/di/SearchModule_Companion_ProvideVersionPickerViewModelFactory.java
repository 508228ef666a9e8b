/*
 * Binds VersionSearchViewModel into the graph via
 * SearchModule.Companion.provideVersionPickerViewModel: each get() fetches a ViewModelProvider
 * from the stored Provider and passes it through, and the returned view model is null-checked.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideVersionPickerViewModelFactory implements Factory<VersionSearchViewModel> {
  /**
   * Read only in get(), once per call.
   */
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideVersionPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public VersionSearchViewModel get() {
    return provideVersionPickerViewModel(viewModelProvider.get());
  }

  /**
   * Creates a new factory per call around the given Provider.
   */
  public static SearchModule_Companion_ProvideVersionPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideVersionPickerViewModelFactory(viewModelProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module method returns
   * null.
   */
  public static VersionSearchViewModel provideVersionPickerViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideVersionPickerViewModel(viewModelProvider));
  }
}
