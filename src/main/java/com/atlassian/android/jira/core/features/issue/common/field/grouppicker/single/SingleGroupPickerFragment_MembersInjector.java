/*
 * Sets the viewModelProvider field on a SingleGroupPickerFragment that already exists;
 * injectMembers forwards the stored provider to the static injectViewModelProvider, which writes
 * it into the fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.GroupSearchViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleGroupPickerFragment_MembersInjector implements MembersInjector<SingleGroupPickerFragment> {
  private final Provider<GroupSearchViewModel.Factory> viewModelProvider;

  public SingleGroupPickerFragment_MembersInjector(
      Provider<GroupSearchViewModel.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SingleGroupPickerFragment> create(
      Provider<GroupSearchViewModel.Factory> viewModelProvider) {
    return new SingleGroupPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SingleGroupPickerFragment instance) {
    // The provider itself is passed on, not a GroupSearchViewModel.Factory taken from it, so the
    // fragment decides when to call get on it.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single.SingleGroupPickerFragment.viewModelProvider")
  public static void injectViewModelProvider(SingleGroupPickerFragment instance,
      Provider<GroupSearchViewModel.Factory> viewModelProvider) {
    // Plain field write, so the target field must be non-private and in this package; it
    // overwrites any earlier value, and a null provider is stored as given.
    instance.viewModelProvider = viewModelProvider;
  }
}
