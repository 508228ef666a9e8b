/*
 * Builds a PermissionLocalDataSourceImpl for Dagger from four providers: a PermissionDao, a
 * DbPermissionTransformer, AuthenticatedSharedPrefs and a DateTimeProvider. The constructor and
 * create only keep the providers. get() then resolves each of them in declaration order and hands
 * the results to newInstance, which calls the data source constructor.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionLocalDataSourceImpl_Factory implements Factory<PermissionLocalDataSourceImpl> {
  private final Provider<PermissionDao> daoProvider;

  private final Provider<DbPermissionTransformer> transformerProvider;

  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public PermissionLocalDataSourceImpl_Factory(Provider<PermissionDao> daoProvider,
      Provider<DbPermissionTransformer> transformerProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public PermissionLocalDataSourceImpl get() {
    // All four dependencies are requested on every call, so each call yields a separate data
    // source instance, even if some of its dependencies are shared scoped objects.
    return newInstance(daoProvider.get(), transformerProvider.get(), authenticatedSharedPrefsProvider.get(), dateTimeProvider.get());
  }

  public static PermissionLocalDataSourceImpl_Factory create(Provider<PermissionDao> daoProvider,
      Provider<DbPermissionTransformer> transformerProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new PermissionLocalDataSourceImpl_Factory(daoProvider, transformerProvider, authenticatedSharedPrefsProvider, dateTimeProvider);
  }

  /**
   * Passing dependencies straight into this method bypasses the providers, so callers can supply
   * their own DAO, transformer, preferences and date-time provider. The argument order must match
   * the constructor's.
   */
  public static PermissionLocalDataSourceImpl newInstance(PermissionDao dao,
      DbPermissionTransformer transformer, AuthenticatedSharedPrefs authenticatedSharedPrefs,
      DateTimeProvider dateTimeProvider) {
    return new PermissionLocalDataSourceImpl(dao, transformer, authenticatedSharedPrefs, dateTimeProvider);
  }
}
