/*
 * Builds a LocalIssueTableDataSourceImpl from two collaborators, a DashboardIssueTableDao and a
 * LocalIssueTableTransformer, each fetched from its own provider when get runs. Both are resolved
 * before construction, the DAO first, and passed by position to the constructor through
 * newInstance.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalIssueTableDataSourceImpl_Factory
    implements Factory<LocalIssueTableDataSourceImpl> {
  private final Provider<DashboardIssueTableDao> daoProvider;

  private final Provider<LocalIssueTableTransformer> transformerProvider;

  public LocalIssueTableDataSourceImpl_Factory(
      Provider<DashboardIssueTableDao> daoProvider,
      Provider<LocalIssueTableTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalIssueTableDataSourceImpl get() {
    // Each get fetches both collaborators afresh from their providers; whether they are new
    // objects depends on how those providers are scoped.
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  public static LocalIssueTableDataSourceImpl_Factory create(
      Provider<DashboardIssueTableDao> daoProvider,
      Provider<LocalIssueTableTransformer> transformerProvider) {
    return new LocalIssueTableDataSourceImpl_Factory(daoProvider, transformerProvider);
  }

  public static LocalIssueTableDataSourceImpl newInstance(
      DashboardIssueTableDao dao, LocalIssueTableTransformer transformer) {
    return new LocalIssueTableDataSourceImpl(dao, transformer);
  }
}
