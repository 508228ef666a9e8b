/*
 * Gives an existing SprintPickerFragment its FilterViewModelInterface: injectMembers asks the held
 * provider for one value and injectViewModel stores it in the viewModel field.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintPickerFragment_MembersInjector implements MembersInjector<SprintPickerFragment> {
  private final Provider<FilterViewModelInterface> viewModelProvider;

  public SprintPickerFragment_MembersInjector(
      Provider<FilterViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SprintPickerFragment> create(
      Provider<FilterViewModelInterface> viewModelProvider) {
    // Equivalent to the public constructor; both just keep the provider.
    return new SprintPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SprintPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SprintPickerFragment instance,
                                     FilterViewModelInterface viewModel) {
    // Direct assignment with no checks, so the fragment holds exactly the object passed in.
    instance.viewModel = viewModel;
  }
}
