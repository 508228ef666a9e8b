/*
 * Assembles DevInfoLocalDataSourceImpl from three providers: one for DbDevInfoQueries, one for
 * DbDevInfoTransformer and one for a CoroutineDispatcher. The providers are kept until get runs,
 * which takes one value from each and passes them to newInstance.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local;

import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DevInfoLocalDataSourceImpl_Factory implements Factory<DevInfoLocalDataSourceImpl> {
  private final Provider<DbDevInfoQueries> daoProvider;

  private final Provider<DbDevInfoTransformer> dbDevInfoTransformerProvider;

  /**
   * The dispatcher goes straight through to the data source unchanged; which threads it stands for
   * is set by whatever binds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DevInfoLocalDataSourceImpl_Factory(Provider<DbDevInfoQueries> daoProvider,
      Provider<DbDevInfoTransformer> dbDevInfoTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.dbDevInfoTransformerProvider = dbDevInfoTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads the providers in constructor-argument order (queries, transformer, dispatcher) and
   * returns a new data source on each call.
   */
  @Override
  public DevInfoLocalDataSourceImpl get() {
    return newInstance(daoProvider.get(), dbDevInfoTransformerProvider.get(), ioDispatcherProvider.get());
  }

  public static DevInfoLocalDataSourceImpl_Factory create(Provider<DbDevInfoQueries> daoProvider,
      Provider<DbDevInfoTransformer> dbDevInfoTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DevInfoLocalDataSourceImpl_Factory(daoProvider, dbDevInfoTransformerProvider, ioDispatcherProvider);
  }

  /**
   * All three arguments are passed by position, so their order must match the
   * DevInfoLocalDataSourceImpl constructor.
   */
  public static DevInfoLocalDataSourceImpl newInstance(DbDevInfoQueries dao,
      DbDevInfoTransformer dbDevInfoTransformer, CoroutineDispatcher ioDispatcher) {
    return new DevInfoLocalDataSourceImpl(dao, dbDevInfoTransformer, ioDispatcher);
  }
}
