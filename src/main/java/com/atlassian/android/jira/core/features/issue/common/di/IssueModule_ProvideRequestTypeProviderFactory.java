/*
 * Builds a RequestTypeProvider from a RestRequestTypeClient: get() pulls the client from
 * requestTypeClientProvider and passes it to IssueModule.provideRequestTypeProvider, whose result
 * is null-checked before return. The static create and provideRequestTypeProvider methods let a
 * caller build the factory or run the module method directly with an already resolved client.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeProvider;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RestRequestTypeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRequestTypeProviderFactory implements Factory<RequestTypeProvider> {
  private final IssueModule module;
  private final Provider<RestRequestTypeClient> requestTypeClientProvider;

  public IssueModule_ProvideRequestTypeProviderFactory(
      IssueModule module,
      Provider<RestRequestTypeClient> requestTypeClientProvider) {
    this.module = module;
    this.requestTypeClientProvider = requestTypeClientProvider;
  }

  @Override
  public RequestTypeProvider get() {
    // The client is resolved on every call, before the module method runs, so a failure while
    // building the client surfaces here rather than inside the module.
    return provideRequestTypeProvider(module, requestTypeClientProvider.get());
  }

  public static IssueModule_ProvideRequestTypeProviderFactory create(
      IssueModule module,
      Provider<RestRequestTypeClient> requestTypeClientProvider) {
    return new IssueModule_ProvideRequestTypeProviderFactory(module, requestTypeClientProvider);
  }

  public static RequestTypeProvider provideRequestTypeProvider(IssueModule instance,
      RestRequestTypeClient requestTypeClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestTypeProvider(requestTypeClient));
  }
}
