/*
 * Binds RemoteProjectDataSource to an implementation by taking a RemoteProjectDataSourceImpl from
 * dataSourceProvider and passing it through ProjectDataModule.provideRemoteProjectDataSource.
 * Every get() reads the provider again and keeps no earlier result, so sharing of the
 * implementation is decided by the provider passed to create.
 */
package com.atlassian.android.jira.core.features.project;

import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectDataModule_ProvideRemoteProjectDataSourceFactory implements Factory<RemoteProjectDataSource> {
  private final ProjectDataModule module;

  /**
   * A provider rather than an instance, so building this factory does not build the
   * implementation.
   */
  private final Provider<RemoteProjectDataSourceImpl> dataSourceProvider;

  public ProjectDataModule_ProvideRemoteProjectDataSourceFactory(ProjectDataModule module,
      Provider<RemoteProjectDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteProjectDataSource get() {
    // The implementation is fetched first, then handed with the module to the static method below.
    return provideRemoteProjectDataSource(module, dataSourceProvider.get());
  }

  public static ProjectDataModule_ProvideRemoteProjectDataSourceFactory create(
      ProjectDataModule module,
      Provider<RemoteProjectDataSourceImpl> dataSourceProvider) {
    return new ProjectDataModule_ProvideRemoteProjectDataSourceFactory(module, dataSourceProvider);
  }

  public static RemoteProjectDataSource provideRemoteProjectDataSource(ProjectDataModule instance,
      RemoteProjectDataSourceImpl dataSource) {
    // Usable without a factory when an implementation is already available; a null result still
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteProjectDataSource(dataSource));
  }
}
