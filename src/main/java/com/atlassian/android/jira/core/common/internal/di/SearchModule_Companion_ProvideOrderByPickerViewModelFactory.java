/*
 * Provides the OrderByPickerViewModel produced by the search module's companion object as a Dagger
 * Factory. The stored Provider of ViewModelProvider is resolved inside get, and the result goes
 * through a static method that calls the companion and rejects a null return.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideOrderByPickerViewModelFactory implements Factory<OrderByPickerViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideOrderByPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public OrderByPickerViewModel get() {
    // The ViewModelProvider is looked up again on each call, so no ViewModel is kept between
    // calls.
    return provideOrderByPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideOrderByPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideOrderByPickerViewModelFactory(viewModelProvider);
  }

  /**
   * Dagger's not-null check throws a NullPointerException here if the companion method returns
   * null, rather than passing the null on.
   */
  public static OrderByPickerViewModel provideOrderByPickerViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideOrderByPickerViewModel(viewModelProvider));
  }
}
