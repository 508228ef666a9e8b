/*
 * Fills in the view model of a CreateIssueTypePickerFragment that already exists, rather than
 * constructing the fragment. injectMembers asks the held Provider for a
 * CreateIssueTypePickerViewModel on each call and hands it to injectViewModel, which assigns the
 * fragment's viewModel field directly. For that reason the field cannot be private.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateIssueTypePickerFragment_MembersInjector implements MembersInjector<CreateIssueTypePickerFragment> {
  private final Provider<CreateIssueTypePickerViewModel> viewModelProvider;

  public CreateIssueTypePickerFragment_MembersInjector(
      Provider<CreateIssueTypePickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateIssueTypePickerFragment> create(
      Provider<CreateIssueTypePickerViewModel> viewModelProvider) {
    return new CreateIssueTypePickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CreateIssueTypePickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation string names the field written below, so it has to be updated if that field is
   * renamed or moved.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment.viewModel")
  public static void injectViewModel(CreateIssueTypePickerFragment instance,
      CreateIssueTypePickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
