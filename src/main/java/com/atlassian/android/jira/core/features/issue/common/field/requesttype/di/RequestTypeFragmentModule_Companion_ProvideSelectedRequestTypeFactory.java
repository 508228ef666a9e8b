/*
 * Supplies the currently selected RequestType for the request type picker: get() fetches the
 * picker fragment from the provider and passes it to the companion's provideSelectedRequestType,
 * returning whatever that yields.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.di;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTypeFragmentModule_Companion_ProvideSelectedRequestTypeFactory implements Factory<RequestType> {
  private final Provider<RequestTypePickerFragment> fragmentProvider;

  public RequestTypeFragmentModule_Companion_ProvideSelectedRequestTypeFactory(
      Provider<RequestTypePickerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RequestType get() {
    // Every get() does a fresh fragment lookup and module call, with no caching in this class.
    return provideSelectedRequestType(fragmentProvider.get());
  }

  public static RequestTypeFragmentModule_Companion_ProvideSelectedRequestTypeFactory create(
      Provider<RequestTypePickerFragment> fragmentProvider) {
    return new RequestTypeFragmentModule_Companion_ProvideSelectedRequestTypeFactory(fragmentProvider);
  }

  /**
   * Being static, this can be called without building a factory; it passes the fragment straight
   * to the companion and returns its result unchanged.
   */
  public static RequestType provideSelectedRequestType(RequestTypePickerFragment fragment) {
    return RequestTypeFragmentModule.Companion.provideSelectedRequestType(fragment);
  }
}
