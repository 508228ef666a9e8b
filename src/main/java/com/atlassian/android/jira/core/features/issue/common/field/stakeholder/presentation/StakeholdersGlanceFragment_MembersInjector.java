/*
 * Injects a StakeholdersGlanceViewModel.Factory into a StakeholdersGlanceFragment. injectMembers
 * resolves the provider at each injection and hands the result to the fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StakeholdersGlanceFragment_MembersInjector implements MembersInjector<StakeholdersGlanceFragment> {
  private final Provider<StakeholdersGlanceViewModel.Factory> viewModelFactoryProvider;

  public StakeholdersGlanceFragment_MembersInjector(
      Provider<StakeholdersGlanceViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StakeholdersGlanceFragment> create(
      Provider<StakeholdersGlanceViewModel.Factory> viewModelFactoryProvider) {
    return new StakeholdersGlanceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StakeholdersGlanceFragment instance) {
    injectInject(instance, viewModelFactoryProvider.get());
  }

  /**
   * This calls the fragment's inject method instead of assigning a field, so any logic in that
   * method runs during injection.
   */
  public static void injectInject(StakeholdersGlanceFragment instance,
      StakeholdersGlanceViewModel.Factory viewModelFactory) {
    instance.inject(viewModelFactory);
  }
}
