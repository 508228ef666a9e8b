/*
 * Supplies a RemoteBacklogDataSource by taking a RestClient and a RestBacklogTransformer from
 * their providers and passing them to the module's provideRemoteBacklogDataSource method. The
 * factory keeps only providers and reads them on each get call, not at construction, so the
 * dependencies are resolved when a data source is requested.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient;
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSource;
import com.atlassian.android.jira.core.features.backlog.data.remote.RestBacklogTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatedModule_ProvideRemoteBacklogDataSourceFactory implements Factory<RemoteBacklogDataSource> {
  private final AuthenticatedModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<RestBacklogTransformer> transformerProvider;

  public AuthenticatedModule_ProvideRemoteBacklogDataSourceFactory(AuthenticatedModule module,
      Provider<RestClient> restClientProvider,
      Provider<RestBacklogTransformer> transformerProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteBacklogDataSource get() {
    // Queries both providers on every call, rest client first, then delegates to the static helper
    // so the null check applies on this path too.
    return provideRemoteBacklogDataSource(module, restClientProvider.get(), transformerProvider.get());
  }

  public static AuthenticatedModule_ProvideRemoteBacklogDataSourceFactory create(
      AuthenticatedModule module, Provider<RestClient> restClientProvider,
      Provider<RestBacklogTransformer> transformerProvider) {
    return new AuthenticatedModule_ProvideRemoteBacklogDataSourceFactory(module, restClientProvider, transformerProvider);
  }

  // Lets callers that already hold the dependencies skip the providers. If the module method
  // returns null, checkNotNullFromProvides throws a NullPointerException instead of passing the
  // null on.
  public static RemoteBacklogDataSource provideRemoteBacklogDataSource(
      AuthenticatedModule instance, RestClient restClient, RestBacklogTransformer transformer) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteBacklogDataSource(restClient, transformer));
  }
}
