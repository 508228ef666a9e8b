/*
 * Sets the epicPickerViewModel field of an EpicFilterFragment for Dagger. injectMembers asks the
 * stored Provider for a view model and passes it to the static injectEpicPickerViewModel. That
 * method writes the field directly, so the field cannot be private.
 */
package com.atlassian.android.jira.core.features.search.epic.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpicFilterFragment_MembersInjector implements MembersInjector<EpicFilterFragment> {
  private final Provider<EpicPickerViewModel> epicPickerViewModelProvider;

  public EpicFilterFragment_MembersInjector(
      Provider<EpicPickerViewModel> epicPickerViewModelProvider) {
    this.epicPickerViewModelProvider = epicPickerViewModelProvider;
  }

  public static MembersInjector<EpicFilterFragment> create(
      Provider<EpicPickerViewModel> epicPickerViewModelProvider) {
    return new EpicFilterFragment_MembersInjector(epicPickerViewModelProvider);
  }

  @Override
  public void injectMembers(EpicFilterFragment instance) {
    // Each call looks up the Provider again, so injecting the same fragment twice replaces the
    // earlier view model with whatever the Provider returns next.
    injectEpicPickerViewModel(instance, epicPickerViewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment.epicPickerViewModel")
  public static void injectEpicPickerViewModel(EpicFilterFragment instance,
      EpicPickerViewModel epicPickerViewModel) {
    instance.epicPickerViewModel = epicPickerViewModel;
  }
}
