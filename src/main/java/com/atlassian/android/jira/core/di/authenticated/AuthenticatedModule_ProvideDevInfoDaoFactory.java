/*
 * Supplies DbDevInfoQueries by asking the module's provideDevInfoDao to derive them from the
 * AuthenticatedDelightDatabase that get() resolves from its provider. A null result fails Dagger's
 * non-null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideDevInfoDaoFactory implements Factory<com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries> {
  private final AuthenticatedModule module;
  /**
   * Database provider; the queries are tied to whichever database instance this binding yields.
   */
  private final Provider<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> dbProvider;

  public AuthenticatedModule_ProvideDevInfoDaoFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries get() {
    // The database is resolved on each call, and the module builds the queries from it every time.
    return provideDevInfoDao(module, dbProvider.get());
  }

  public static AuthenticatedModule_ProvideDevInfoDaoFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> dbProvider) {
    return new AuthenticatedModule_ProvideDevInfoDaoFactory(module, dbProvider);
  }

  public static com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries provideDevInfoDao(AuthenticatedModule instance, com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevInfoDao(db));
  }
}
