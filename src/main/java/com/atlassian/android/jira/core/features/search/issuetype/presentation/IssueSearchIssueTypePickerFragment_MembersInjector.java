/*
 * Sets the viewModel field of an IssueSearchIssueTypePickerFragment for Dagger, typed as
 * IssueSearchTypePickerViewModel whatever binding supplies it. injectMembers fetches one value
 * from the stored Provider and hands it to injectViewModel, which assigns the field directly.
 */
package com.atlassian.android.jira.core.features.search.issuetype.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueSearchIssueTypePickerFragment_MembersInjector implements MembersInjector<IssueSearchIssueTypePickerFragment> {
  private final Provider<IssueSearchTypePickerViewModel> viewModelProvider;

  public IssueSearchIssueTypePickerFragment_MembersInjector(
      Provider<IssueSearchTypePickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IssueSearchIssueTypePickerFragment> create(
      Provider<IssueSearchTypePickerViewModel> viewModelProvider) {
    return new IssueSearchIssueTypePickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(IssueSearchIssueTypePickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment.viewModel")
  public static void injectViewModel(IssueSearchIssueTypePickerFragment instance,
      IssueSearchTypePickerViewModel viewModel) {
    // A direct assignment needs a non-private field. Any earlier value is overwritten without
    // checks, and a null argument is stored as it is.
    instance.viewModel = viewModel;
  }
}
