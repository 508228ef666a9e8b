/*
 * Supplies the ReleasesRepository binding from ReleasesDataModule, feeding it a
 * ReleasesRepositoryImpl resolved from its Provider on every get call.
 */
package com.atlassian.android.jira.core.features.releases.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleasesDataModule_ProvideReleasesRepositoryFactory implements Factory<ReleasesRepository> {
  private final ReleasesDataModule module;

  private final Provider<ReleasesRepositoryImpl> repositoryProvider;

  public ReleasesDataModule_ProvideReleasesRepositoryFactory(ReleasesDataModule module,
      Provider<ReleasesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReleasesRepository get() {
    return provideReleasesRepository(module, repositoryProvider.get());
  }

  public static ReleasesDataModule_ProvideReleasesRepositoryFactory create(
      ReleasesDataModule module, Provider<ReleasesRepositoryImpl> repositoryProvider) {
    return new ReleasesDataModule_ProvideReleasesRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Calls module.provideReleasesRepository with the given implementation. A null return makes
   * checkNotNullFromProvides throw NullPointerException, so the result is never null, and a caller
   * holding a module and an implementation can use this without a factory instance.
   */
  public static ReleasesRepository provideReleasesRepository(ReleasesDataModule module,
      ReleasesRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideReleasesRepository(repository));
  }
}
