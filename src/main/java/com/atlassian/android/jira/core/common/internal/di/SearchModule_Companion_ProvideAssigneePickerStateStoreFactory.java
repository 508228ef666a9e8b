/*
 * Adapts the search module companion's provider of AssigneePickerViewModel to Dagger's Factory
 * interface. Only a Provider of ViewModelProvider is stored; each get resolves it, passes it to
 * the companion method and checks the returned ViewModel for null before handing it back.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideAssigneePickerStateStoreFactory implements Factory<AssigneePickerViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideAssigneePickerStateStoreFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AssigneePickerViewModel get() {
    // The ViewModelProvider is resolved on each call, so this factory itself holds no ViewModel
    // between calls.
    return provideAssigneePickerStateStore(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideAssigneePickerStateStoreFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideAssigneePickerStateStoreFactory(viewModelProvider);
  }

  /**
   * Throws a NullPointerException if the companion method returns null, so a missing ViewModel
   * fails at this point instead of later at its first use.
   */
  public static AssigneePickerViewModel provideAssigneePickerStateStore(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideAssigneePickerStateStore(viewModelProvider));
  }
}
