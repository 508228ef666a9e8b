/*
 * Creates TeamPickerFragment instances, handing each one the TeamPickerViewModel.Factory it uses
 * to create its view model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamPickerFragment_Factory implements Factory<TeamPickerFragment> {
  private final Provider<TeamPickerViewModel.Factory> viewModelCreatorProvider;

  public TeamPickerFragment_Factory(
      Provider<TeamPickerViewModel.Factory> viewModelCreatorProvider) {
    this.viewModelCreatorProvider = viewModelCreatorProvider;
  }

  @Override
  public TeamPickerFragment get() {
    // Resolves the view-model factory per call and wraps it in a new fragment each time.
    return newInstance(viewModelCreatorProvider.get());
  }

  public static TeamPickerFragment_Factory create(
      Provider<TeamPickerViewModel.Factory> viewModelCreatorProvider) {
    return new TeamPickerFragment_Factory(viewModelCreatorProvider);
  }

  public static TeamPickerFragment newInstance(
      TeamPickerViewModel.Factory viewModelCreator) {
    return new TeamPickerFragment(viewModelCreator);
  }
}
