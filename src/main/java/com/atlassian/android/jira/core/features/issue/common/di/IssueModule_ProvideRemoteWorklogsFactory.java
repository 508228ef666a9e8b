/*
 * Exposes RemoteWorklogDataSourceImpl as a RemoteWorklogDataSource: get() resolves the
 * implementation from its provider and hands it to IssueModule.provideRemoteWorklogs, so consumers
 * depend only on the interface.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRemoteWorklogsFactory implements Factory<RemoteWorklogDataSource> {
  private final IssueModule module;

  private final Provider<RemoteWorklogDataSourceImpl> instanceProvider;

  public IssueModule_ProvideRemoteWorklogsFactory(IssueModule module,
      Provider<RemoteWorklogDataSourceImpl> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public RemoteWorklogDataSource get() {
    // Nothing is cached: each call resolves instanceProvider again and reruns the module method,
    // so whether the same instance comes back depends on how that provider is scoped.
    return provideRemoteWorklogs(module, instanceProvider.get());
  }

  public static IssueModule_ProvideRemoteWorklogsFactory create(IssueModule module,
      Provider<RemoteWorklogDataSourceImpl> instanceProvider) {
    return new IssueModule_ProvideRemoteWorklogsFactory(module, instanceProvider);
  }

  public static RemoteWorklogDataSource provideRemoteWorklogs(IssueModule instance,
      RemoteWorklogDataSourceImpl remoteSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null data source from here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteWorklogs(remoteSource));
  }
}
