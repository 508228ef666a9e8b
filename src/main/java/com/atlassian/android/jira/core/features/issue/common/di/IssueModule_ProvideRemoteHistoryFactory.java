/*
 * Binds the RemoteHistoryDataSource type. A RemoteHistoryDataSourceImpl resolved from
 * instanceProvider is passed to IssueModule.provideRemoteHistory, and the returned value, after a
 * null check in the static provideRemoteHistory method, is what get() hands out.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.history.data.remote.RemoteHistoryDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.remote.RemoteHistoryDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRemoteHistoryFactory implements Factory<RemoteHistoryDataSource> {
  private final IssueModule module;

  private final Provider<RemoteHistoryDataSourceImpl> instanceProvider;

  public IssueModule_ProvideRemoteHistoryFactory(IssueModule module,
      Provider<RemoteHistoryDataSourceImpl> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  /**
   * Fetches the implementation from instanceProvider on every call and runs it through the module
   * again, so this class keeps no instance.
   */
  @Override
  public RemoteHistoryDataSource get() {
    return provideRemoteHistory(module, instanceProvider.get());
  }

  public static IssueModule_ProvideRemoteHistoryFactory create(IssueModule module,
      Provider<RemoteHistoryDataSourceImpl> instanceProvider) {
    return new IssueModule_ProvideRemoteHistoryFactory(module, instanceProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null for the data source.
   */
  public static RemoteHistoryDataSource provideRemoteHistory(IssueModule instance,
      RemoteHistoryDataSourceImpl remoteHistoryDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteHistory(remoteHistoryDataSource));
  }
}
