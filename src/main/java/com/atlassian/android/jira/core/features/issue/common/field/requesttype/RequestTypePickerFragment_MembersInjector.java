/*
 * Sets the viewModel field on an existing RequestTypePickerFragment. injectMembers draws a
 * RequestTypeViewModel from the provider and injectViewModel assigns it, so the fragment must be
 * injected before it reads that field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestTypePickerFragment_MembersInjector implements MembersInjector<RequestTypePickerFragment> {
  private final Provider<RequestTypeViewModel> viewModelProvider;

  public RequestTypePickerFragment_MembersInjector(
      Provider<RequestTypeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RequestTypePickerFragment> create(
      Provider<RequestTypeViewModel> viewModelProvider) {
    return new RequestTypePickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RequestTypePickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment.viewModel")
  public static void injectViewModel(RequestTypePickerFragment instance,
      RequestTypeViewModel viewModel) {
    // Plain field write with no checks; a null from the provider leaves the field null.
    instance.viewModel = viewModel;
  }
}
