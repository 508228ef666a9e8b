/*
 * Dagger factory that turns a DbIssueClient, taken from its provider on each get() call, into a
 * TimeTrackingDao through IssueModule.provideTimeTrackingDao. The factory keeps no result between
 * calls. checkNotNullFromProvides throws a NullPointerException if the module method returns null.
 * The static method runs the same step with a client passed in directly.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.TimeTrackingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideTimeTrackingDaoFactory
    implements Factory<TimeTrackingDao> {
  private final IssueModule module;

  private final Provider<DbIssueClient> dbClientProvider;

  public IssueModule_ProvideTimeTrackingDaoFactory(
      IssueModule module, Provider<DbIssueClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public TimeTrackingDao get() {
    return provideTimeTrackingDao(module, dbClientProvider.get());
  }

  /**
   * Only wraps the provider; the DbIssueClient is resolved later, inside get().
   */
  public static IssueModule_ProvideTimeTrackingDaoFactory create(
      IssueModule module, Provider<DbIssueClient> dbClientProvider) {
    return new IssueModule_ProvideTimeTrackingDaoFactory(module, dbClientProvider);
  }

  public static TimeTrackingDao provideTimeTrackingDao(
      IssueModule instance, DbIssueClient dbClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeTrackingDao(dbClient));
  }
}
