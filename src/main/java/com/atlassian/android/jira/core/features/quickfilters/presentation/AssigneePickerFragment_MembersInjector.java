/*
 * Fills AssigneePickerFragment's viewModel field after the fragment already exists: injectMembers
 * pulls a FilterViewModelInterface from the stored provider and hands it to injectViewModel, which
 * assigns the field directly.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssigneePickerFragment_MembersInjector implements MembersInjector<AssigneePickerFragment> {
  private final Provider<FilterViewModelInterface> viewModelProvider;

  public AssigneePickerFragment_MembersInjector(
      Provider<FilterViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AssigneePickerFragment> create(
      Provider<FilterViewModelInterface> viewModelProvider) {
    return new AssigneePickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AssigneePickerFragment instance) {
    // Calls get() anew on every injection, so each fragment receives whatever the provider returns
    // at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AssigneePickerFragment instance,
                                     FilterViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }
}
