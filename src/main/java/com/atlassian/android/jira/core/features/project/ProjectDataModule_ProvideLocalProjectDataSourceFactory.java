/*
 * Binds the LocalProjectDataSource interface to an implementation. get() obtains a
 * LocalProjectDataSourceImpl from its provider and passes it through
 * ProjectDataModule.provideLocalProjectDataSource, whose return value becomes the interface
 * binding. This class keeps no earlier result, so whether one implementation object is shared
 * depends on the provider handed to create.
 */
package com.atlassian.android.jira.core.features.project;

import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectDataModule_ProvideLocalProjectDataSourceFactory implements Factory<LocalProjectDataSource> {
  private final ProjectDataModule module;

  /**
   * Held as a provider, so the implementation is only obtained when get() runs, not when this
   * factory is built.
   */
  private final Provider<LocalProjectDataSourceImpl> localProjectDataSourceImplProvider;

  public ProjectDataModule_ProvideLocalProjectDataSourceFactory(ProjectDataModule module,
      Provider<LocalProjectDataSourceImpl> localProjectDataSourceImplProvider) {
    this.module = module;
    this.localProjectDataSourceImplProvider = localProjectDataSourceImplProvider;
  }

  @Override
  public LocalProjectDataSource get() {
    return provideLocalProjectDataSource(module, localProjectDataSourceImplProvider.get());
  }

  public static ProjectDataModule_ProvideLocalProjectDataSourceFactory create(
      ProjectDataModule module,
      Provider<LocalProjectDataSourceImpl> localProjectDataSourceImplProvider) {
    return new ProjectDataModule_ProvideLocalProjectDataSourceFactory(module, localProjectDataSourceImplProvider);
  }

  public static LocalProjectDataSource provideLocalProjectDataSource(ProjectDataModule instance,
      LocalProjectDataSourceImpl localProjectDataSourceImpl) {
    // Can be called directly with an implementation already in hand, skipping both providers; a
    // null result from the module still fails fast.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalProjectDataSource(localProjectDataSourceImpl));
  }
}
