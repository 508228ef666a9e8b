/*
 * Builds PushSettingsLocalDataSourceImpl objects for Dagger from a KeyValueDao provider and a
 * DbPushSettingsTransformations provider. On every get(), both providers are resolved, key-value
 * DAO first, and handed to newInstance, which calls the constructor in that same argument order.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsLocalDataSourceImpl_Factory implements Factory<PushSettingsLocalDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<DbPushSettingsTransformations> transformationsProvider;

  public PushSettingsLocalDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider,
      Provider<DbPushSettingsTransformations> transformationsProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.transformationsProvider = transformationsProvider;
  }

  @Override
  public PushSettingsLocalDataSourceImpl get() {
    // A new data source is made on each call. Any sharing of the DAO or the transformations comes
    // only from how their providers are scoped.
    return newInstance(keyValueDaoProvider.get(), transformationsProvider.get());
  }

  public static PushSettingsLocalDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<DbPushSettingsTransformations> transformationsProvider) {
    return new PushSettingsLocalDataSourceImpl_Factory(keyValueDaoProvider, transformationsProvider);
  }

  /**
   * Parameter order matches the constructor exactly: the DAO first, then the transformations.
   */
  public static PushSettingsLocalDataSourceImpl newInstance(KeyValueDao keyValueDao,
      DbPushSettingsTransformations transformations) {
    return new PushSettingsLocalDataSourceImpl(keyValueDao, transformations);
  }
}
