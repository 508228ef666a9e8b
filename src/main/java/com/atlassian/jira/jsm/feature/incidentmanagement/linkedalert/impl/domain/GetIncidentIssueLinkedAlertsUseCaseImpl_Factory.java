/*
 * Dagger factory for GetIncidentIssueLinkedAlertsUseCaseImpl. Each get() pulls the API and the
 * coroutine dispatcher from their providers and builds a new use case.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain;

import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentIssueLinkedAlertsUseCaseImpl_Factory implements Factory<GetIncidentIssueLinkedAlertsUseCaseImpl> {
  private final Provider<LinkedAlertsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The constructor is public, so the factory can be built directly as well as through create().
   */
  public GetIncidentIssueLinkedAlertsUseCaseImpl_Factory(Provider<LinkedAlertsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetIncidentIssueLinkedAlertsUseCaseImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetIncidentIssueLinkedAlertsUseCaseImpl_Factory create(Provider<LinkedAlertsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetIncidentIssueLinkedAlertsUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from instances already at hand, skipping the providers.
   */
  public static GetIncidentIssueLinkedAlertsUseCaseImpl newInstance(LinkedAlertsApi api, CoroutineDispatcher ioDispatcher) {
    return new GetIncidentIssueLinkedAlertsUseCaseImpl(api, ioDispatcher);
  }
}
