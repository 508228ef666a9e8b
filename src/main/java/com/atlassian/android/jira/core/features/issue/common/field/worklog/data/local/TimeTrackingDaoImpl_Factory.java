/*
 * Builds TimeTrackingDaoImpl instances for Dagger from a provided DbIssueClient. Each get() asks
 * the provider for a client and returns a new DAO. newInstance() does the same construction for a
 * client the caller already holds, and create() wraps a provider in a new factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local;

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackingDaoImpl_Factory implements Factory<TimeTrackingDaoImpl> {
  private final Provider<DbIssueClient> dbIssueClientProvider;

  public TimeTrackingDaoImpl_Factory(Provider<DbIssueClient> dbIssueClientProvider) {
    this.dbIssueClientProvider = dbIssueClientProvider;
  }

  @Override
  public TimeTrackingDaoImpl get() {
    return newInstance(dbIssueClientProvider.get());
  }

  public static TimeTrackingDaoImpl_Factory create(Provider<DbIssueClient> dbIssueClientProvider) {
    return new TimeTrackingDaoImpl_Factory(dbIssueClientProvider);
  }

  public static TimeTrackingDaoImpl newInstance(DbIssueClient dbIssueClient) {
    return new TimeTrackingDaoImpl(dbIssueClient);
  }
}
