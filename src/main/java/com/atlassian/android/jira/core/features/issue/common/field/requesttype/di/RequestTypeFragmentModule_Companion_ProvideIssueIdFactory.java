/*
 * Supplies the issue id for the request type picker's dependency graph: get() asks the fragment
 * provider for the picker fragment and hands it to the companion's provideIssueId, so the id is
 * read from the fragment again on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.di;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTypeFragmentModule_Companion_ProvideIssueIdFactory implements Factory<Long> {
  private final Provider<RequestTypePickerFragment> fragmentProvider;

  public RequestTypeFragmentModule_Companion_ProvideIssueIdFactory(
      Provider<RequestTypePickerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The primitive long from provideIssueId is boxed to Long here to satisfy Factory<Long>.
    return provideIssueId(fragmentProvider.get());
  }

  public static RequestTypeFragmentModule_Companion_ProvideIssueIdFactory create(
      Provider<RequestTypePickerFragment> fragmentProvider) {
    return new RequestTypeFragmentModule_Companion_ProvideIssueIdFactory(fragmentProvider);
  }

  public static long provideIssueId(RequestTypePickerFragment fragment) {
    return RequestTypeFragmentModule.Companion.provideIssueId(fragment);
  }
}
