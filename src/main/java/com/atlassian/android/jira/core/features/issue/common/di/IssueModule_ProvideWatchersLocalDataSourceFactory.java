/*
 * Supplies a WatchersLocalDataSource by taking a WatchersLocalDataSourceImpl from implProvider and
 * passing it to IssueModule.provideWatchersLocalDataSource. get() and the static method share that
 * one path, and create() wires up the factory.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local.WatchersLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local.WatchersLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideWatchersLocalDataSourceFactory implements Factory<WatchersLocalDataSource> {
  private final IssueModule module;

  private final Provider<WatchersLocalDataSourceImpl> implProvider;

  public IssueModule_ProvideWatchersLocalDataSourceFactory(IssueModule module,
      Provider<WatchersLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Nothing is cached here, so each call asks implProvider again and reruns the module method.
   */
  @Override
  public WatchersLocalDataSource get() {
    return provideWatchersLocalDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideWatchersLocalDataSourceFactory create(IssueModule module,
      Provider<WatchersLocalDataSourceImpl> implProvider) {
    return new IssueModule_ProvideWatchersLocalDataSourceFactory(module, implProvider);
  }

  public static WatchersLocalDataSource provideWatchersLocalDataSource(IssueModule instance,
      WatchersLocalDataSourceImpl impl) {
    // Throws NullPointerException if the module method returns null, so null never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchersLocalDataSource(impl));
  }
}
