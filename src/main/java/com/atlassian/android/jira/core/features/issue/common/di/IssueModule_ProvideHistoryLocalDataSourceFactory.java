/*
 * Exposes IssueModule's HistoryLocalDataSource provision as a Dagger Factory. The module method
 * takes a LocalHistoryDataSource from the field.history package and returns the activity.history
 * HistoryLocalDataSource type. get() fetches the local source from its provider at call time and
 * passes it to the static provide method, which forwards it to the module and rejects null.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IssueModule_ProvideHistoryLocalDataSourceFactory implements Factory<com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSource> {
  private final IssueModule module;
  private final Provider<com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource> localHistoryDataSourceProvider;

  public IssueModule_ProvideHistoryLocalDataSourceFactory(IssueModule module, Provider<com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource> localHistoryDataSourceProvider) {
    this.module = module;
    this.localHistoryDataSourceProvider = localHistoryDataSourceProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSource get() {
    // The provider is read on every get() and not at construction, so this factory can exist
    // before any local source has been built.
    return provideHistoryLocalDataSource(module, localHistoryDataSourceProvider.get());
  }

  /**
   * Does the same as the public constructor, which only stores its two arguments.
   */
  public static IssueModule_ProvideHistoryLocalDataSourceFactory create(IssueModule module, Provider<com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource> localHistoryDataSourceProvider) {
    return new IssueModule_ProvideHistoryLocalDataSourceFactory(module, localHistoryDataSourceProvider);
  }

  public static com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSource provideHistoryLocalDataSource(IssueModule instance, com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource localHistoryDataSource) {
    // A null from the module ends in a NullPointerException thrown by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryLocalDataSource(localHistoryDataSource));
  }
}
