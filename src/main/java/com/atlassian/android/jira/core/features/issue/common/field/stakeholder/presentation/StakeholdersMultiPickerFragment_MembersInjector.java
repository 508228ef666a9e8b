/*
 * Injects a StakeholdersMultiPickerViewModel.Factory into a StakeholdersMultiPickerFragment by
 * writing the fragment's viewModelFactory field directly. injectMembers resolves the provider each
 * time a fragment is injected, and the static injectViewModelFactory does the assignment for
 * callers that already have a factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class StakeholdersMultiPickerFragment_MembersInjector implements MembersInjector<StakeholdersMultiPickerFragment> {
  private final Provider<StakeholdersMultiPickerViewModel.Factory> viewModelFactoryProvider;

  public StakeholdersMultiPickerFragment_MembersInjector(
      Provider<StakeholdersMultiPickerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StakeholdersMultiPickerFragment> create(
      Provider<StakeholdersMultiPickerViewModel.Factory> viewModelFactoryProvider) {
    return new StakeholdersMultiPickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StakeholdersMultiPickerFragment instance) {
    // The provider is resolved per injection, so each fragment receives whatever instance the
    // provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field being set. The assignment needs that field to
   * be reachable from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersMultiPickerFragment.viewModelFactory")
  public static void injectViewModelFactory(StakeholdersMultiPickerFragment instance,
      StakeholdersMultiPickerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
