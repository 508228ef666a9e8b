/*
 * Creates a DefaultDbIssueDevelopmentInfoClient backed by a KeyValueDao. get resolves the DAO from
 * the provider on each call and passes it to the constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDbIssueDevelopmentInfoClient_Factory implements Factory<DefaultDbIssueDevelopmentInfoClient> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  public DefaultDbIssueDevelopmentInfoClient_Factory(Provider<KeyValueDao> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public DefaultDbIssueDevelopmentInfoClient get() {
    return newInstance(keyValueStoreProvider.get());
  }

  public static DefaultDbIssueDevelopmentInfoClient_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new DefaultDbIssueDevelopmentInfoClient_Factory(keyValueStoreProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a KeyValueDao can build the client
   * directly. It does no null check on the argument.
   */
  public static DefaultDbIssueDevelopmentInfoClient newInstance(KeyValueDao keyValueStore) {
    return new DefaultDbIssueDevelopmentInfoClient(keyValueStore);
  }
}
