/*
 * Builds DefaultIssueDevelopmentInfoLocalDataSource around a KeyValueDao for Dagger; get()
 * resolves the DAO provider and newInstance passes the DAO to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIssueDevelopmentInfoLocalDataSource_Factory implements Factory<DefaultIssueDevelopmentInfoLocalDataSource> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  public DefaultIssueDevelopmentInfoLocalDataSource_Factory(
      Provider<KeyValueDao> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public DefaultIssueDevelopmentInfoLocalDataSource get() {
    // The DAO is fetched from the provider on each call, and each call yields a new data source.
    return newInstance(keyValueStoreProvider.get());
  }

  public static DefaultIssueDevelopmentInfoLocalDataSource_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new DefaultIssueDevelopmentInfoLocalDataSource_Factory(keyValueStoreProvider);
  }

  /**
   * Lets callers build directly from a resolved DAO.
   */
  public static DefaultIssueDevelopmentInfoLocalDataSource newInstance(KeyValueDao keyValueStore) {
    return new DefaultIssueDevelopmentInfoLocalDataSource(keyValueStore);
  }
}
