/*
 * Supplies FieldDetailsLocalDataSourceImpl objects for Dagger, each built over the KeyValueDao
 * that the stored provider returns when get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldDetailsLocalDataSourceImpl_Factory implements Factory<FieldDetailsLocalDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  public FieldDetailsLocalDataSourceImpl_Factory(Provider<KeyValueDao> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public FieldDetailsLocalDataSourceImpl get() {
    // The DAO is fetched per call, so a change in what the provider returns reaches only data
    // sources built afterwards, never ones already handed out.
    return newInstance(keyValueStoreProvider.get());
  }

  public static FieldDetailsLocalDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new FieldDetailsLocalDataSourceImpl_Factory(keyValueStoreProvider);
  }

  public static FieldDetailsLocalDataSourceImpl newInstance(KeyValueDao keyValueStore) {
    return new FieldDetailsLocalDataSourceImpl(keyValueStore);
  }
}
