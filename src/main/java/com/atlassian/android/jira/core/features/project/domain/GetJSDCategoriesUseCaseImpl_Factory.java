/*
 * Creates a GetJSDCategoriesUseCaseImpl from a local and a remote project data source. get()
 * resolves both providers and calls newInstance, which calls the constructor. Each get() returns a
 * new object, because no instance is kept here. create() is the entry point a component uses to
 * wire this factory with its providers.
 */
package com.atlassian.android.jira.core.features.project.domain;

import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJSDCategoriesUseCaseImpl_Factory implements Factory<GetJSDCategoriesUseCaseImpl> {
  private final Provider<LocalProjectDataSource> localProjectDataSourceProvider;

  private final Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider;

  public GetJSDCategoriesUseCaseImpl_Factory(
      Provider<LocalProjectDataSource> localProjectDataSourceProvider,
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider) {
    this.localProjectDataSourceProvider = localProjectDataSourceProvider;
    this.remoteProjectDataSourceProvider = remoteProjectDataSourceProvider;
  }

  @Override
  public GetJSDCategoriesUseCaseImpl get() {
    // Local is resolved before remote. That order matches the constructor's parameters, not any
    // rule about preference at runtime.
    return newInstance(localProjectDataSourceProvider.get(), remoteProjectDataSourceProvider.get());
  }

  public static GetJSDCategoriesUseCaseImpl_Factory create(
      Provider<LocalProjectDataSource> localProjectDataSourceProvider,
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider) {
    return new GetJSDCategoriesUseCaseImpl_Factory(localProjectDataSourceProvider, remoteProjectDataSourceProvider);
  }

  /**
   * Lets callers build the use case from dependencies they already hold, skipping the providers.
   */
  public static GetJSDCategoriesUseCaseImpl newInstance(LocalProjectDataSource localProjectDataSource,
      RemoteProjectDataSource remoteProjectDataSource) {
    return new GetJSDCategoriesUseCaseImpl(localProjectDataSource, remoteProjectDataSource);
  }
}
