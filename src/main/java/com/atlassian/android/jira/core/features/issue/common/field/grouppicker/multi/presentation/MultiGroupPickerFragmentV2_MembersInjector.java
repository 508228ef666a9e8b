/*
 * Fills the viewModelProvider field of a MultiGroupPickerFragmentV2 after it has been constructed.
 * Unlike MultiGroupPickerFragment_MembersInjector, it stores the Provider itself rather than a
 * factory taken from it, so the fragment decides when, and how often, to call get.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiGroupPickerFragmentV2_MembersInjector implements MembersInjector<MultiGroupPickerFragmentV2> {
  private final Provider<GroupSearchViewModel.Factory> viewModelProvider;

  public MultiGroupPickerFragmentV2_MembersInjector(
      Provider<GroupSearchViewModel.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MultiGroupPickerFragmentV2> create(
      Provider<GroupSearchViewModel.Factory> viewModelProvider) {
    return new MultiGroupPickerFragmentV2_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MultiGroupPickerFragmentV2 instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * The annotation names the target field; this static method writes that field directly, so it
   * must be reachable from this package and not private.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragmentV2.viewModelProvider")
  public static void injectViewModelProvider(MultiGroupPickerFragmentV2 instance,
      Provider<GroupSearchViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
