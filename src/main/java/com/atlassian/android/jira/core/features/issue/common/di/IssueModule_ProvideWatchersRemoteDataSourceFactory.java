/*
 * Supplies a WatchersRemoteDataSource by pulling a WatchersRemoteDataSourceImpl from implProvider
 * and passing it to IssueModule.provideWatchersRemoteDataSource. get() delegates to the static
 * method, which other generated code can also call directly with an instance already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideWatchersRemoteDataSourceFactory implements Factory<WatchersRemoteDataSource> {
  private final IssueModule module;

  private final Provider<WatchersRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideWatchersRemoteDataSourceFactory(IssueModule module,
      Provider<WatchersRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call reads implProvider again and calls the module method again. Whether the same
   * instance comes back is up to the provider passed in.
   */
  @Override
  public WatchersRemoteDataSource get() {
    return provideWatchersRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideWatchersRemoteDataSourceFactory create(IssueModule module,
      Provider<WatchersRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideWatchersRemoteDataSourceFactory(module, implProvider);
  }

  public static WatchersRemoteDataSource provideWatchersRemoteDataSource(IssueModule instance,
      WatchersRemoteDataSourceImpl impl) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchersRemoteDataSource(impl));
  }
}
