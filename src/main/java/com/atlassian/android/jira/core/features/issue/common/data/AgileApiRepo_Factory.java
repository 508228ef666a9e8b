/*
 * Builds AgileApiRepo objects for Dagger. The constructor and create() only store a provider of
 * the remote data source. Each get() call asks that provider for a data source and passes it to
 * newInstance, which constructs a new repository around it.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgileApiRepo_Factory implements Factory<AgileApiRepo> {
  private final Provider<AgileApiRemoteDataSource> agileApiRemoteDataSourceProvider;

  public AgileApiRepo_Factory(Provider<AgileApiRemoteDataSource> agileApiRemoteDataSourceProvider) {
    this.agileApiRemoteDataSourceProvider = agileApiRemoteDataSourceProvider;
  }

  @Override
  public AgileApiRepo get() {
    return newInstance(agileApiRemoteDataSourceProvider.get());
  }

  public static AgileApiRepo_Factory create(
      Provider<AgileApiRemoteDataSource> agileApiRemoteDataSourceProvider) {
    return new AgileApiRepo_Factory(agileApiRemoteDataSourceProvider);
  }

  public static AgileApiRepo newInstance(AgileApiRemoteDataSource agileApiRemoteDataSource) {
    return new AgileApiRepo(agileApiRemoteDataSource);
  }
}
