/*
 * Supplies RemoteLinksLocalDataSourceImpl objects for Dagger, resolving the KeyValueDao provider
 * only inside get() and passing the result to the single-argument constructor. create() wraps a
 * provider into a new factory.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLinksLocalDataSourceImpl_Factory implements Factory<RemoteLinksLocalDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  public RemoteLinksLocalDataSourceImpl_Factory(Provider<KeyValueDao> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public RemoteLinksLocalDataSourceImpl get() {
    // A fresh data source is built on every call; whether the underlying DAO is shared depends
    // solely on the provider.
    return newInstance(keyValueStoreProvider.get());
  }

  public static RemoteLinksLocalDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new RemoteLinksLocalDataSourceImpl_Factory(keyValueStoreProvider);
  }

  public static RemoteLinksLocalDataSourceImpl newInstance(KeyValueDao keyValueStore) {
    return new RemoteLinksLocalDataSourceImpl(keyValueStore);
  }
}
