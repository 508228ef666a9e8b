/*
 * Binds RemoteLinksLocalDataSource to its Impl: get() takes the RemoteLinksLocalDataSourceImpl
 * from implProvider and passes it to IssueModule.provideRemoteLinksLocalDataSource, returning what
 * the module returns. The factory's only state is the module and that provider, both fixed at
 * construction.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.RemoteLinksLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.local.RemoteLinksLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRemoteLinksLocalDataSourceFactory implements Factory<RemoteLinksLocalDataSource> {
  private final IssueModule module;

  /**
   * Kept as a Provider rather than an instance so the implementation is created on demand.
   */
  private final Provider<RemoteLinksLocalDataSourceImpl> implProvider;

  public IssueModule_ProvideRemoteLinksLocalDataSourceFactory(IssueModule module,
      Provider<RemoteLinksLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteLinksLocalDataSource get() {
    // Repeated calls each query implProvider and the module again; sharing an instance is up to
    // implProvider.
    return provideRemoteLinksLocalDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideRemoteLinksLocalDataSourceFactory create(IssueModule module,
      Provider<RemoteLinksLocalDataSourceImpl> implProvider) {
    return new IssueModule_ProvideRemoteLinksLocalDataSourceFactory(module, implProvider);
  }

  public static RemoteLinksLocalDataSource provideRemoteLinksLocalDataSource(IssueModule instance,
      RemoteLinksLocalDataSourceImpl impl) {
    // Throws NullPointerException instead of returning null if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLinksLocalDataSource(impl));
  }
}
