/*
 * Builds the local field details data source from a key-value DAO: get takes a KeyValueDao from
 * its provider and passes it to the issue module's provideFieldDetailsLocalDatasource. Each get
 * call fetches the DAO and calls the module again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.FieldDetailsLocalDataSource;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFieldDetailsLocalDatasourceFactory implements Factory<FieldDetailsLocalDataSource> {
  private final IssueModule module;

  /**
   * Despite the field name, this provider yields a KeyValueDao, which is the only input the data
   * source receives.
   */
  private final Provider<KeyValueDao> keyValueStoreProvider;

  public IssueModule_ProvideFieldDetailsLocalDatasourceFactory(IssueModule module,
      Provider<KeyValueDao> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public FieldDetailsLocalDataSource get() {
    return provideFieldDetailsLocalDatasource(module, keyValueStoreProvider.get());
  }

  public static IssueModule_ProvideFieldDetailsLocalDatasourceFactory create(IssueModule module,
      Provider<KeyValueDao> keyValueStoreProvider) {
    return new IssueModule_ProvideFieldDetailsLocalDatasourceFactory(module, keyValueStoreProvider);
  }

  public static FieldDetailsLocalDataSource provideFieldDetailsLocalDatasource(IssueModule instance,
      KeyValueDao keyValueStore) {
    // Fails with a NullPointerException if the module returns a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideFieldDetailsLocalDatasource(keyValueStore));
  }
}
