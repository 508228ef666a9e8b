/*
 * Supplies the TeamRemoteDataSource interface by passing a TeamRemoteDataSourceImpl, fetched from
 * its provider, to IssueModule.provideTeamRemoteDataSource and rejecting a null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.TeamRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.TeamRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideTeamRemoteDataSourceFactory implements Factory<TeamRemoteDataSource> {
  private final IssueModule module;

  private final Provider<TeamRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideTeamRemoteDataSourceFactory(IssueModule module,
      Provider<TeamRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TeamRemoteDataSource get() {
    // The provider is asked again on each call, so whether one implementation is shared depends on
    // how that provider is scoped.
    return provideTeamRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideTeamRemoteDataSourceFactory create(IssueModule module,
      Provider<TeamRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideTeamRemoteDataSourceFactory(module, implProvider);
  }

  public static TeamRemoteDataSource provideTeamRemoteDataSource(IssueModule instance,
      TeamRemoteDataSourceImpl impl) {
    // Code that already holds an implementation can call this directly; a null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamRemoteDataSource(impl));
  }
}
