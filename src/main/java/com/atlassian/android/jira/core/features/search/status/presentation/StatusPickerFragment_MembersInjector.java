/*
 * Assigns the viewModel field of an existing StatusPickerFragment from one provider. injectMembers
 * reads the provider and delegates to the static injectViewModel.
 */
package com.atlassian.android.jira.core.features.search.status.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusPickerFragment_MembersInjector implements MembersInjector<StatusPickerFragment> {
  private final Provider<StatusPickerViewModel> viewModelProvider;

  public StatusPickerFragment_MembersInjector(
      Provider<StatusPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StatusPickerFragment> create(
      Provider<StatusPickerViewModel> viewModelProvider) {
    return new StatusPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StatusPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. If that field is renamed or moved,
   * this string and the assignment below must change with it.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment.viewModel")
  public static void injectViewModel(StatusPickerFragment instance,
      StatusPickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
