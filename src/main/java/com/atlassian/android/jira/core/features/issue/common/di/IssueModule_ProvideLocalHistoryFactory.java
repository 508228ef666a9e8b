/*
 * Binds the LocalHistoryDataSource type. IssueModule.provideLocalHistory receives a
 * LocalHistoryDataSourceImpl resolved from instanceProvider, and what it returns is what callers
 * of get() receive. The static provideLocalHistory method adds a null check, and create mirrors
 * the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideLocalHistoryFactory implements Factory<LocalHistoryDataSource> {
  private final IssueModule module;

  private final Provider<LocalHistoryDataSourceImpl> instanceProvider;

  public IssueModule_ProvideLocalHistoryFactory(IssueModule module,
      Provider<LocalHistoryDataSourceImpl> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  /**
   * Takes a new value from instanceProvider on each call and passes it through the module; the
   * module, not this class, decides what is returned for the interface type.
   */
  @Override
  public LocalHistoryDataSource get() {
    return provideLocalHistory(module, instanceProvider.get());
  }

  public static IssueModule_ProvideLocalHistoryFactory create(IssueModule module,
      Provider<LocalHistoryDataSourceImpl> instanceProvider) {
    return new IssueModule_ProvideLocalHistoryFactory(module, instanceProvider);
  }

  /**
   * Throws a NullPointerException if the module yields null for the data source.
   */
  public static LocalHistoryDataSource provideLocalHistory(IssueModule instance,
      LocalHistoryDataSourceImpl localHistoryDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalHistory(localHistoryDataSource));
  }
}
