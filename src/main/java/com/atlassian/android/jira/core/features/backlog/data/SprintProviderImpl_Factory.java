/*
 * Builds SprintProviderImpl instances for Dagger from four providers: a sprint store, a local
 * backlog data source, a REST agile client and a date-time source. The static create method wraps
 * the providers once. Each later get call asks every provider for a value and passes the four
 * values, in a fixed order, to newInstance, which calls the constructor. Nothing is cached here,
 * so whether repeated get calls share dependencies depends only on what the providers hand back.
 */
package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestAgileClient;
import com.atlassian.android.jira.core.features.sprints.data.SprintStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintProviderImpl_Factory implements Factory<SprintProviderImpl> {
  private final Provider<SprintStore> sprintStoreProvider;

  private final Provider<LocalBacklogDataSource> localBacklogDataSourceProvider;

  private final Provider<RestAgileClient> restAgileClientProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public SprintProviderImpl_Factory(Provider<SprintStore> sprintStoreProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<RestAgileClient> restAgileClientProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.sprintStoreProvider = sprintStoreProvider;
    this.localBacklogDataSourceProvider = localBacklogDataSourceProvider;
    this.restAgileClientProvider = restAgileClientProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public SprintProviderImpl get() {
    // Providers are resolved at call time rather than in the constructor, so each get receives
    // whatever the four providers return at that moment; the argument order must match the
    // SprintProviderImpl constructor.
    return newInstance(sprintStoreProvider.get(), localBacklogDataSourceProvider.get(), restAgileClientProvider.get(), dateTimeProvider.get());
  }

  public static SprintProviderImpl_Factory create(
      Provider<SprintStore> sprintStoreProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<RestAgileClient> restAgileClientProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new SprintProviderImpl_Factory(sprintStoreProvider, localBacklogDataSourceProvider, restAgileClientProvider, dateTimeProvider);
  }

  /**
   * Static so that graph code holding already-resolved values can build the object without a
   * factory instance.
   */
  public static SprintProviderImpl newInstance(SprintStore sprintStore,
      LocalBacklogDataSource localBacklogDataSource, RestAgileClient restAgileClient,
      DateTimeProvider dateTimeProvider) {
    return new SprintProviderImpl(sprintStore, localBacklogDataSource, restAgileClient, dateTimeProvider);
  }
}
