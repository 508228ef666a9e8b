/*
 * A Dagger factory that builds DbIssueStakeholderQueries from a SqlDriver by delegating to
 * IncidentsDataModule.INSTANCE. get() resolves a driver from its provider and passes it to the
 * static provide method, which rejects a null result.
 */
package com.atlassian.android.jira.core.incidents;

import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholderQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideDbIssueStakeholderQueriesFactory implements Factory<DbIssueStakeholderQueries> {
  private final Provider<SqlDriver> driverProvider;

  public IncidentsDataModule_ProvideDbIssueStakeholderQueriesFactory(Provider<SqlDriver> driverProvider) {
    this.driverProvider = driverProvider;
  }

  @Override
  public DbIssueStakeholderQueries get() {
    return provideDbIssueStakeholderQueries(driverProvider.get());
  }

  public static IncidentsDataModule_ProvideDbIssueStakeholderQueriesFactory create(Provider<SqlDriver> driverProvider) {
    return new IncidentsDataModule_ProvideDbIssueStakeholderQueriesFactory(driverProvider);
  }

  public static DbIssueStakeholderQueries provideDbIssueStakeholderQueries(SqlDriver driver) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideDbIssueStakeholderQueries(driver));
  }
}
