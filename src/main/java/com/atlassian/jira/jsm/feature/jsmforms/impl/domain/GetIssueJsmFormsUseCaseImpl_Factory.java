/*
 * Dagger factory for GetIssueJsmFormsUseCaseImpl. Each get() resolves the forms API and the IO
 * dispatcher from their providers and constructs a new use case through newInstance.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIssueJsmFormsUseCaseImpl_Factory implements Factory<GetIssueJsmFormsUseCaseImpl> {
  private final Provider<JsmFormsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetIssueJsmFormsUseCaseImpl_Factory(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetIssueJsmFormsUseCaseImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Stores the providers only; the API client is not obtained until get() runs.
   */
  public static GetIssueJsmFormsUseCaseImpl_Factory create(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetIssueJsmFormsUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static GetIssueJsmFormsUseCaseImpl newInstance(JsmFormsApi api, CoroutineDispatcher ioDispatcher) {
    return new GetIssueJsmFormsUseCaseImpl(api, ioDispatcher);
  }
}
