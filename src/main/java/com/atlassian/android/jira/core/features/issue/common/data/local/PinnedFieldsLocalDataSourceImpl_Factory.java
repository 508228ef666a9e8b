/*
 * Supplies PinnedFieldsLocalDataSourceImpl objects for Dagger, each constructed over the
 * KeyValueDao that the stored provider returns when get() runs. newInstance builds one from a DAO
 * the caller already holds.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedFieldsLocalDataSourceImpl_Factory implements Factory<PinnedFieldsLocalDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  public PinnedFieldsLocalDataSourceImpl_Factory(Provider<KeyValueDao> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public PinnedFieldsLocalDataSourceImpl get() {
    // Nothing is cached, so every request produces a new data source, though the DAO it wraps may
    // be shared if the provider reuses it.
    return newInstance(keyValueStoreProvider.get());
  }

  public static PinnedFieldsLocalDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new PinnedFieldsLocalDataSourceImpl_Factory(keyValueStoreProvider);
  }

  public static PinnedFieldsLocalDataSourceImpl newInstance(KeyValueDao keyValueStore) {
    return new PinnedFieldsLocalDataSourceImpl(keyValueStore);
  }
}
