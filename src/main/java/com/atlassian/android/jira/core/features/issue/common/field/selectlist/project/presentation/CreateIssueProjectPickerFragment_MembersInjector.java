/*
 * Sets the viewModel field of a CreateIssueProjectPickerFragment that has already been created.
 * injectMembers fetches a CreateIssueProjectPickerViewModel from the stored Provider and passes it
 * to the static injectViewModel, which assigns the field directly. Code that reads viewModel needs
 * injectMembers to have run first; otherwise it sees the field's earlier value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateIssueProjectPickerFragment_MembersInjector implements MembersInjector<CreateIssueProjectPickerFragment> {
  private final Provider<CreateIssueProjectPickerViewModel> viewModelProvider;

  public CreateIssueProjectPickerFragment_MembersInjector(
      Provider<CreateIssueProjectPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateIssueProjectPickerFragment> create(
      Provider<CreateIssueProjectPickerViewModel> viewModelProvider) {
    return new CreateIssueProjectPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CreateIssueProjectPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can be called directly to put in a chosen view model without going through a Provider.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment.viewModel")
  public static void injectViewModel(CreateIssueProjectPickerFragment instance,
      CreateIssueProjectPickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
