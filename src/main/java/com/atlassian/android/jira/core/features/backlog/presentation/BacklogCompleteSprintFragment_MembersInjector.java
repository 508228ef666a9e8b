/*
 * Sets the viewModel field of a BacklogCompleteSprintFragment from a Provider. injectMembers asks
 * the provider for a value on each call and hands it to the static injectViewModel, which does the
 * plain field write.
 */
package com.atlassian.android.jira.core.features.backlog.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BacklogCompleteSprintFragment_MembersInjector implements MembersInjector<BacklogCompleteSprintFragment> {
  private final Provider<BacklogCompletedSprintInterface> viewModelProvider;

  public BacklogCompleteSprintFragment_MembersInjector(
      Provider<BacklogCompletedSprintInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BacklogCompleteSprintFragment> create(
      Provider<BacklogCompletedSprintInterface> viewModelProvider) {
    return new BacklogCompleteSprintFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BacklogCompleteSprintFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Being static, this can be called with any ready value without building an injector; it writes
   * the field from another class, so the field cannot be private.
   */
  public static void injectViewModel(BacklogCompleteSprintFragment instance,
      BacklogCompletedSprintInterface viewModel) {
    instance.viewModel = viewModel;
  }
}
