/*
 * Injects a view model into an existing EpicPickerFragment; the provider is stored at creation and
 * queried only when injectMembers runs.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpicPickerFragment_MembersInjector implements MembersInjector<EpicPickerFragment> {
  private final Provider<FilterViewModelInterface> viewModelProvider;

  public EpicPickerFragment_MembersInjector(
      Provider<FilterViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EpicPickerFragment> create(
      Provider<FilterViewModelInterface> viewModelProvider) {
    return new EpicPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EpicPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Plain field write that also works on its own; viewModel must stay non-private and visible
   * within this package for this to compile.
   */
  public static void injectViewModel(EpicPickerFragment instance,
                                     FilterViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }
}
