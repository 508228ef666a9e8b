/*
 * Builds BlockedAddonsLocalDataSource around a KeyValueDao for Dagger; get() pulls the DAO from
 * its provider and newInstance calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedAddonsLocalDataSource_Factory implements Factory<BlockedAddonsLocalDataSource> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  /**
   * The provider is stored and not resolved here, so the DAO is fetched only when get() runs.
   */
  public BlockedAddonsLocalDataSource_Factory(Provider<KeyValueDao> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public BlockedAddonsLocalDataSource get() {
    return newInstance(keyValueStoreProvider.get());
  }

  public static BlockedAddonsLocalDataSource_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new BlockedAddonsLocalDataSource_Factory(keyValueStoreProvider);
  }

  /**
   * Static entry for building with a DAO that is already resolved, bypassing the provider.
   */
  public static BlockedAddonsLocalDataSource newInstance(KeyValueDao keyValueStore) {
    return new BlockedAddonsLocalDataSource(keyValueStore);
  }
}
