/*
 * Dagger factory that builds StakeholderRepositoryImpl from a remote API, local stakeholder
 * queries and an IO dispatcher. It keeps the three providers passed to create. On each get() it
 * pulls one value from each and hands them to newInstance, so every get() call constructs a new
 * repository rather than reusing one.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholderQueries;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StakeholderRepositoryImpl_Factory implements Factory<StakeholderRepositoryImpl> {
  private final Provider<StakeholderApi> apiProvider;

  private final Provider<DbIssueStakeholderQueries> queriesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StakeholderRepositoryImpl_Factory(Provider<StakeholderApi> apiProvider, Provider<DbIssueStakeholderQueries> queriesProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.queriesProvider = queriesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StakeholderRepositoryImpl get() {
    return newInstance(apiProvider.get(), queriesProvider.get(), ioDispatcherProvider.get());
  }

  public static StakeholderRepositoryImpl_Factory create(Provider<StakeholderApi> apiProvider, Provider<DbIssueStakeholderQueries> queriesProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StakeholderRepositoryImpl_Factory(apiProvider, queriesProvider, ioDispatcherProvider);
  }

  /**
   * Plain constructor call that skips the providers, for callers that already hold the three
   * dependencies; the argument order must match the repository constructor.
   */
  public static StakeholderRepositoryImpl newInstance(StakeholderApi api, DbIssueStakeholderQueries queries, CoroutineDispatcher ioDispatcher) {
    return new StakeholderRepositoryImpl(api, queries, ioDispatcher);
  }
}
