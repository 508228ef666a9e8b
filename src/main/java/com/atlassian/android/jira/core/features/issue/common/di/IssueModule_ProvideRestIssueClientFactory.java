/*
 * Binds RestIssueClient to DefaultRestIssueClient: get() obtains the default client from its
 * Provider and passes it to IssueModule.provideRestIssueClient. The returned RestIssueClient is
 * whatever the module returns for that argument, checked to be non-null before it is handed out.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.DefaultRestIssueClient;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRestIssueClientFactory implements Factory<RestIssueClient> {
  private final IssueModule module;

  /**
   * Resolved lazily, so constructing this factory creates no DefaultRestIssueClient.
   */
  private final Provider<DefaultRestIssueClient> defaultRestIssueClientProvider;

  public IssueModule_ProvideRestIssueClientFactory(IssueModule module,
      Provider<DefaultRestIssueClient> defaultRestIssueClientProvider) {
    this.module = module;
    this.defaultRestIssueClientProvider = defaultRestIssueClientProvider;
  }

  @Override
  public RestIssueClient get() {
    // No caching: each call asks the provider for a client and calls the module again.
    return provideRestIssueClient(module, defaultRestIssueClientProvider.get());
  }

  public static IssueModule_ProvideRestIssueClientFactory create(IssueModule module,
      Provider<DefaultRestIssueClient> defaultRestIssueClientProvider) {
    return new IssueModule_ProvideRestIssueClientFactory(module, defaultRestIssueClientProvider);
  }

  public static RestIssueClient provideRestIssueClient(IssueModule instance,
      DefaultRestIssueClient defaultRestIssueClient) {
    // Throws NullPointerException rather than returning a null RestIssueClient.
    return Preconditions.checkNotNullFromProvides(instance.provideRestIssueClient(defaultRestIssueClient));
  }
}
