/*
 * Creates a RestIssueDevelopmentInfoClient around an IssueDevelopmentInfoApiInterface, which get
 * pulls from the held provider and passes to newInstance.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestIssueDevelopmentInfoClient_Factory implements Factory<RestIssueDevelopmentInfoClient> {
  private final Provider<IssueDevelopmentInfoApiInterface> apiInterfaceProvider;

  public RestIssueDevelopmentInfoClient_Factory(
      Provider<IssueDevelopmentInfoApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public RestIssueDevelopmentInfoClient get() {
    // Nothing is cached, so every get yields a new client. Two calls give two distinct clients
    // that share whatever API instance the provider returns.
    return newInstance(apiInterfaceProvider.get());
  }

  public static RestIssueDevelopmentInfoClient_Factory create(
      Provider<IssueDevelopmentInfoApiInterface> apiInterfaceProvider) {
    return new RestIssueDevelopmentInfoClient_Factory(apiInterfaceProvider);
  }

  public static RestIssueDevelopmentInfoClient newInstance(
      IssueDevelopmentInfoApiInterface apiInterface) {
    return new RestIssueDevelopmentInfoClient(apiInterface);
  }
}
