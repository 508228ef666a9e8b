/*
 * Sets the viewModel field of a CompleteSprintFragment that already exists. injectMembers takes
 * one CompleteSprintViewModel from the provider and writes it through the static injectViewModel,
 * which assigns the field directly, so the field cannot be private.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteSprintFragment_MembersInjector implements MembersInjector<CompleteSprintFragment> {
  private final Provider<CompleteSprintViewModel> viewModelProvider;

  public CompleteSprintFragment_MembersInjector(
      Provider<CompleteSprintViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CompleteSprintFragment> create(
      Provider<CompleteSprintViewModel> viewModelProvider) {
    return new CompleteSprintFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CompleteSprintFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation string records which field this setter writes. The setter can also be called
   * with any view model instance, bypassing the provider.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment.viewModel")
  public static void injectViewModel(CompleteSprintFragment instance,
      CompleteSprintViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
