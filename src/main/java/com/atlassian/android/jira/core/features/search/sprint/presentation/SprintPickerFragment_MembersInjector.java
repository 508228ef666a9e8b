/*
 * Writes the sprintPickerViewModel field of an existing SprintPickerFragment from one provider.
 * injectMembers fetches a value and delegates to the static injectSprintPickerViewModel, which can
 * also be called on its own with any SprintPickerViewModel.
 */
package com.atlassian.android.jira.core.features.search.sprint.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintPickerFragment_MembersInjector implements MembersInjector<SprintPickerFragment> {
  private final Provider<SprintPickerViewModel> sprintPickerViewModelProvider;

  public SprintPickerFragment_MembersInjector(
      Provider<SprintPickerViewModel> sprintPickerViewModelProvider) {
    this.sprintPickerViewModelProvider = sprintPickerViewModelProvider;
  }

  public static MembersInjector<SprintPickerFragment> create(
      Provider<SprintPickerViewModel> sprintPickerViewModelProvider) {
    return new SprintPickerFragment_MembersInjector(sprintPickerViewModelProvider);
  }

  @Override
  public void injectMembers(SprintPickerFragment instance) {
    // A value is drawn from the provider on each injection, so injecting two fragments asks the
    // provider twice.
    injectSprintPickerViewModel(instance, sprintPickerViewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment.sprintPickerViewModel")
  public static void injectSprintPickerViewModel(SprintPickerFragment instance,
      SprintPickerViewModel sprintPickerViewModel) {
    // A direct assignment that replaces any earlier value in the field.
    instance.sprintPickerViewModel = sprintPickerViewModel;
  }
}
