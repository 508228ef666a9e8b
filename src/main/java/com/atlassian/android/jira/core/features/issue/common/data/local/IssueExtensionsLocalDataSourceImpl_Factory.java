/*
 * Creates IssueExtensionsLocalDataSourceImpl objects for Dagger, combining a KeyValueDao, an
 * IssueDao and a DbIssueExtensionsTransformer. The three providers are stored at construction and
 * queried only inside get(), one after another, each time a data source is requested. newInstance
 * takes already resolved objects for direct construction.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueExtensionsLocalDataSourceImpl_Factory implements Factory<IssueExtensionsLocalDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueStoreProvider;

  private final Provider<IssueDao> issueDaoProvider;

  /**
   * Named localTransformer at construction; the data source receives it as its third argument,
   * after the key-value and issue DAOs.
   */
  private final Provider<DbIssueExtensionsTransformer> localTransformerProvider;

  public IssueExtensionsLocalDataSourceImpl_Factory(
      Provider<KeyValueDao> keyValueStoreProvider, Provider<IssueDao> issueDaoProvider,
      Provider<DbIssueExtensionsTransformer> localTransformerProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.issueDaoProvider = issueDaoProvider;
    this.localTransformerProvider = localTransformerProvider;
  }

  @Override
  public IssueExtensionsLocalDataSourceImpl get() {
    // Each call resolves all three providers afresh and caches none of them.
    return newInstance(keyValueStoreProvider.get(), issueDaoProvider.get(), localTransformerProvider.get());
  }

  public static IssueExtensionsLocalDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueStoreProvider, Provider<IssueDao> issueDaoProvider,
      Provider<DbIssueExtensionsTransformer> localTransformerProvider) {
    return new IssueExtensionsLocalDataSourceImpl_Factory(keyValueStoreProvider, issueDaoProvider, localTransformerProvider);
  }

  public static IssueExtensionsLocalDataSourceImpl newInstance(KeyValueDao keyValueStore,
      IssueDao issueDao, DbIssueExtensionsTransformer localTransformer) {
    return new IssueExtensionsLocalDataSourceImpl(keyValueStore, issueDao, localTransformer);
  }
}
