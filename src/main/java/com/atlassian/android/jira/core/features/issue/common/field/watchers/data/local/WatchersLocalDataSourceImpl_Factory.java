/*
 * Builds WatchersLocalDataSourceImpl objects for Dagger, each wrapping a KeyValueDao taken from
 * the held provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchersLocalDataSourceImpl_Factory implements Factory<WatchersLocalDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  public WatchersLocalDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  /**
   * The DAO is fetched at each get call rather than at factory construction, so each new source
   * wraps whichever DAO the provider returns at that time.
   */
  @Override
  public WatchersLocalDataSourceImpl get() {
    return newInstance(keyValueDaoProvider.get());
  }

  public static WatchersLocalDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider) {
    return new WatchersLocalDataSourceImpl_Factory(keyValueDaoProvider);
  }

  public static WatchersLocalDataSourceImpl newInstance(KeyValueDao keyValueDao) {
    return new WatchersLocalDataSourceImpl(keyValueDao);
  }
}
