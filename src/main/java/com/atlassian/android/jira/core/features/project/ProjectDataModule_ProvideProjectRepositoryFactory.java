/*
 * Provides ProjectRepository by taking a ProjectRepositoryImpl from instanceProvider and passing
 * it through ProjectDataModule.provideProjectRepository. Each get() asks the provider again, and
 * the module method decides what object is exposed as the repository interface.
 */
package com.atlassian.android.jira.core.features.project;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.features.project.data.ProjectRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectDataModule_ProvideProjectRepositoryFactory implements Factory<ProjectRepository> {
  private final ProjectDataModule module;

  /**
   * Supplies the concrete repository that the module turns into the interface binding.
   */
  private final Provider<ProjectRepositoryImpl> instanceProvider;

  public ProjectDataModule_ProvideProjectRepositoryFactory(ProjectDataModule module,
      Provider<ProjectRepositoryImpl> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public ProjectRepository get() {
    return provideProjectRepository(module, instanceProvider.get());
  }

  public static ProjectDataModule_ProvideProjectRepositoryFactory create(ProjectDataModule module,
      Provider<ProjectRepositoryImpl> instanceProvider) {
    return new ProjectDataModule_ProvideProjectRepositoryFactory(module, instanceProvider);
  }

  public static ProjectRepository provideProjectRepository(ProjectDataModule instance,
      ProjectRepositoryImpl instance2) {
    // instance is the module and instance2 the concrete repository; a null return from the module
    // throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectRepository(instance2));
  }
}
