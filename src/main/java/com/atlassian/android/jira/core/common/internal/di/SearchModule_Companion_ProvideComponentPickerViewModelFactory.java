/*
 * Exposes the ComponentSearchViewModel built by the search module's companion object as a Dagger
 * Factory. The factory stores a Provider of ViewModelProvider, resolves it in get, and routes the
 * result through a static method that calls the companion and rejects a null return.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideComponentPickerViewModelFactory implements Factory<ComponentSearchViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideComponentPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ComponentSearchViewModel get() {
    // No ViewModel is cached here; each call resolves the ViewModelProvider again and delegates.
    return provideComponentPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideComponentPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideComponentPickerViewModelFactory(viewModelProvider);
  }

  /**
   * Wraps the companion call in Dagger's not-null check, which throws a NullPointerException when
   * the returned ViewModel is null.
   */
  public static ComponentSearchViewModel provideComponentPickerViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideComponentPickerViewModel(viewModelProvider));
  }
}
