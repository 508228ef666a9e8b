/*
 * Fills the viewModel field of an IssueSearchProjectPickerFragment that already exists, rather
 * than constructing one. injectMembers takes a view model from the provider and routes it through
 * the static injectViewModel, which does the plain field write and can also be called directly
 * with a chosen view model.
 */
package com.atlassian.android.jira.core.features.search.project.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueSearchProjectPickerFragment_MembersInjector implements MembersInjector<IssueSearchProjectPickerFragment> {
  private final Provider<IssueSearchProjectPickerViewModel> viewModelProvider;

  public IssueSearchProjectPickerFragment_MembersInjector(
      Provider<IssueSearchProjectPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IssueSearchProjectPickerFragment> create(
      Provider<IssueSearchProjectPickerViewModel> viewModelProvider) {
    return new IssueSearchProjectPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(IssueSearchProjectPickerFragment instance) {
    // The provider is read on every injection, so injecting the same fragment twice replaces its
    // view model with whatever the provider returns next.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment.viewModel")
  public static void injectViewModel(IssueSearchProjectPickerFragment instance,
      IssueSearchProjectPickerViewModel viewModel) {
    // A direct assignment, so the field must stay non-private and non-final; no null check is made
    // on the value.
    instance.viewModel = viewModel;
  }
}
