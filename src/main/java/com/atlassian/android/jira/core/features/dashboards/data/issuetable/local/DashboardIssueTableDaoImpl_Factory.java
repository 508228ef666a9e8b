/*
 * Creates a DashboardIssueTableDaoImpl around DbDashboardIssueTableQueries obtained from a
 * provider, so the DAO is built only when get is called. newInstance wraps the constructor for
 * callers that already hold the queries object.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local;

import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardIssueTableDaoImpl_Factory
    implements Factory<DashboardIssueTableDaoImpl> {
  private final Provider<DbDashboardIssueTableQueries> queriesProvider;

  public DashboardIssueTableDaoImpl_Factory(
      Provider<DbDashboardIssueTableQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public DashboardIssueTableDaoImpl get() {
    // The queries object is fetched on every call, and the factory itself keeps no DAO instance.
    return newInstance(queriesProvider.get());
  }

  public static DashboardIssueTableDaoImpl_Factory create(
      Provider<DbDashboardIssueTableQueries> queriesProvider) {
    return new DashboardIssueTableDaoImpl_Factory(queriesProvider);
  }

  public static DashboardIssueTableDaoImpl newInstance(
      DbDashboardIssueTableQueries queries) {
    return new DashboardIssueTableDaoImpl(queries);
  }
}
