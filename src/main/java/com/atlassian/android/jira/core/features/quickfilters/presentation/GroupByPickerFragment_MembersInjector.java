/*
 * Supplies GroupByPickerFragment with its FilterViewModelInterface through field injection,
 * reading the provider once per injectMembers call and handing the assignment to injectViewModel.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupByPickerFragment_MembersInjector implements MembersInjector<GroupByPickerFragment> {
  private final Provider<FilterViewModelInterface> viewModelProvider;

  public GroupByPickerFragment_MembersInjector(
      Provider<FilterViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupByPickerFragment> create(
      Provider<FilterViewModelInterface> viewModelProvider) {
    return new GroupByPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupByPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(GroupByPickerFragment instance,
                                     FilterViewModelInterface viewModel) {
    // Any earlier viewModel value is overwritten, so injecting twice leaves the second value in
    // place; null is stored as given.
    instance.viewModel = viewModel;
  }
}
