/*
 * Builds DefaultSprintProvider instances from four dependencies: a sprint store, a local backlog
 * data source, a REST agile client and a date-time provider. The factory holds only providers.
 * Each get call asks all four for a value and forwards them to newInstance, which calls the
 * constructor directly. create and the public constructor both build the factory itself and take
 * the same providers.
 */
package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestAgileClient;
import com.atlassian.android.jira.core.features.sprints.data.SprintStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultSprintProvider_Factory implements Factory<DefaultSprintProvider> {
  private final Provider<SprintStore> sprintStoreProvider;

  private final Provider<LocalBacklogDataSource> localBacklogDataSourceProvider;

  private final Provider<RestAgileClient> restAgileClientProvider;

  // Unlike the other fields, this name lacks the Provider suffix, but it still holds a provider of
  // DateTimeProvider rather than the value itself.
  private final Provider<DateTimeProvider> dateTimeProvider;

  public DefaultSprintProvider_Factory(Provider<SprintStore> sprintStoreProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<RestAgileClient> restAgileClientProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.sprintStoreProvider = sprintStoreProvider;
    this.localBacklogDataSourceProvider = localBacklogDataSourceProvider;
    this.restAgileClientProvider = restAgileClientProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public DefaultSprintProvider get() {
    // Reads every provider on each call, in constructor-argument order. Whether callers end up
    // sharing instances depends on the providers passed in, not on this factory.
    return newInstance(sprintStoreProvider.get(), localBacklogDataSourceProvider.get(), restAgileClientProvider.get(), dateTimeProvider.get());
  }

  public static DefaultSprintProvider_Factory create(Provider<SprintStore> sprintStoreProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<RestAgileClient> restAgileClientProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new DefaultSprintProvider_Factory(sprintStoreProvider, localBacklogDataSourceProvider, restAgileClientProvider, dateTimeProvider);
  }

  // For callers that already hold the four dependencies, this builds the provider without wrapping
  // them in providers. The arguments are passed on with no null check.
  public static DefaultSprintProvider newInstance(SprintStore sprintStore,
      LocalBacklogDataSource localBacklogDataSource, RestAgileClient restAgileClient,
      DateTimeProvider dateTimeProvider) {
    return new DefaultSprintProvider(sprintStore, localBacklogDataSource, restAgileClient, dateTimeProvider);
  }
}
