/*
 * Builds RemoteLinksRepository objects around a RemoteLinksRestClient. The client is taken from
 * the provider when get() runs, not when the factory is created, and newInstance wraps it in a new
 * repository.
 */
package com.atlassian.android.jira.core.features.issue.common.field.remotelinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLinksRepository_Factory implements Factory<RemoteLinksRepository> {
  private final Provider<RemoteLinksRestClient> remoteLinksRestClientProvider;

  public RemoteLinksRepository_Factory(
      Provider<RemoteLinksRestClient> remoteLinksRestClientProvider) {
    this.remoteLinksRestClientProvider = remoteLinksRestClientProvider;
  }

  @Override
  public RemoteLinksRepository get() {
    return newInstance(remoteLinksRestClientProvider.get());
  }

  public static RemoteLinksRepository_Factory create(
      Provider<RemoteLinksRestClient> remoteLinksRestClientProvider) {
    return new RemoteLinksRepository_Factory(remoteLinksRestClientProvider);
  }

  /**
   * Also usable without a provider, for example to build a repository over a client the caller
   * constructed itself.
   */
  public static RemoteLinksRepository newInstance(RemoteLinksRestClient remoteLinksRestClient) {
    return new RemoteLinksRepository(remoteLinksRestClient);
  }
}
