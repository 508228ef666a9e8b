/*
 * Sets the viewModel field of an IssueParentPickerFragment created elsewhere: create or the
 * constructor keeps the provider, and injectMembers resolves it and passes the result to the
 * static injectViewModel.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueParentPickerFragment_MembersInjector implements MembersInjector<IssueParentPickerFragment> {
  private final Provider<FilterViewModelInterface> viewModelProvider;

  public IssueParentPickerFragment_MembersInjector(
      Provider<FilterViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IssueParentPickerFragment> create(
      Provider<FilterViewModelInterface> viewModelProvider) {
    return new IssueParentPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(IssueParentPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the assignment can also be done with a view model obtained outside this injector.
   */
  public static void injectViewModel(IssueParentPickerFragment instance,
                                     FilterViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }
}
