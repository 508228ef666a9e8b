/*
 * Supplies the SprintProvider binding from four dependencies: SprintStore, RestClient,
 * LocalBacklogDataSource and DateTimeProvider. Each get() resolves all four from their providers
 * and forwards them, with the stored module, to AuthenticatedModule.provideSprintProvider through
 * the static helper. The helper null-checks the result, so the binding never yields null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient;
import com.atlassian.android.jira.core.features.backlog.data.SprintProvider;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;
import com.atlassian.android.jira.core.features.sprints.data.SprintStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideSprintProviderFactory implements Factory<SprintProvider> {
  private final AuthenticatedModule module;

  /**
   * The SprintStore source; its value becomes the first argument of the module method.
   */
  private final Provider<SprintStore> sprintStoreProvider;

  /**
   * The RestClient source; its value becomes the second argument of the module method.
   */
  private final Provider<RestClient> restClientProvider;

  private final Provider<LocalBacklogDataSource> localBacklogDataSourceProvider;

  /**
   * The source of the date-time dependency, passed last to the module.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public AuthenticatedModule_ProvideSprintProviderFactory(AuthenticatedModule module,
      Provider<SprintStore> sprintStoreProvider, Provider<RestClient> restClientProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.module = module;
    this.sprintStoreProvider = sprintStoreProvider;
    this.restClientProvider = restClientProvider;
    this.localBacklogDataSourceProvider = localBacklogDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public SprintProvider get() {
    // Providers are resolved in the order store, client, local backlog, date-time. If one throws,
    // the later ones are never asked and no SprintProvider is built.
    return provideSprintProvider(module, sprintStoreProvider.get(), restClientProvider.get(), localBacklogDataSourceProvider.get(), dateTimeProvider.get());
  }

  public static AuthenticatedModule_ProvideSprintProviderFactory create(AuthenticatedModule module,
      Provider<SprintStore> sprintStoreProvider, Provider<RestClient> restClientProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AuthenticatedModule_ProvideSprintProviderFactory(module, sprintStoreProvider, restClientProvider, localBacklogDataSourceProvider, dateTimeProvider);
  }

  public static SprintProvider provideSprintProvider(AuthenticatedModule instance,
      SprintStore remote, RestClient local, LocalBacklogDataSource localBacklog,
      DateTimeProvider dateTimeProvider) {
    // The RestClient arrives in the parameter named local and the SprintStore in the one named
    // remote, and both reach the module in those same positions. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSprintProvider(remote, local, localBacklog, dateTimeProvider));
  }
}
