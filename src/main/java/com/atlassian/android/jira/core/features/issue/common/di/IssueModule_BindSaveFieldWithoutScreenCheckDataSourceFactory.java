/*
 * Binds SaveFieldWithoutScreenCheckRemoteDataSource as the SaveFieldWithoutScreenCheckDataSource
 * used by consumers. Each get() obtains the remote data source from its provider and passes it
 * through IssueModule.bindSaveFieldWithoutScreenCheckDataSource. It then rejects a null result.
 * Consumers depend only on the interface, so a different implementation would change only this
 * provider's input.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.SaveFieldWithoutScreenCheckDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.SaveFieldWithoutScreenCheckRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindSaveFieldWithoutScreenCheckDataSourceFactory implements Factory<SaveFieldWithoutScreenCheckDataSource> {
  private final IssueModule module;

  /**
   * This provider supplies the concrete remote implementation, and its scope governs instance
   * sharing.
   */
  private final Provider<SaveFieldWithoutScreenCheckRemoteDataSource> dataSourceProvider;

  public IssueModule_BindSaveFieldWithoutScreenCheckDataSourceFactory(IssueModule module,
      Provider<SaveFieldWithoutScreenCheckRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SaveFieldWithoutScreenCheckDataSource get() {
    // The remote data source is resolved at call time, so constructing the factory has no side
    // effects.
    return bindSaveFieldWithoutScreenCheckDataSource(module, dataSourceProvider.get());
  }

  public static IssueModule_BindSaveFieldWithoutScreenCheckDataSourceFactory create(
      IssueModule module,
      Provider<SaveFieldWithoutScreenCheckRemoteDataSource> dataSourceProvider) {
    return new IssueModule_BindSaveFieldWithoutScreenCheckDataSourceFactory(module, dataSourceProvider);
  }

  public static SaveFieldWithoutScreenCheckDataSource bindSaveFieldWithoutScreenCheckDataSource(
      IssueModule module, SaveFieldWithoutScreenCheckRemoteDataSource dataSource) {
    // checkNotNullFromProvides makes a null return from the module fail loudly.
    return Preconditions.checkNotNullFromProvides(module.bindSaveFieldWithoutScreenCheckDataSource(dataSource));
  }
}
