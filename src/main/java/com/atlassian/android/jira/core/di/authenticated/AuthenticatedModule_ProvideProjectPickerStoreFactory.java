/*
 * Creates the ProjectPickerStore for Dagger by giving a ProjectRepositoryImpl, resolved from its
 * provider, to AuthenticatedModule.provideProjectPickerStore. The factory keeps only the module
 * and the provider and holds no store, so each get() asks the module again.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectPickerStore;
import com.atlassian.android.jira.core.features.project.data.ProjectRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideProjectPickerStoreFactory implements Factory<ProjectPickerStore> {
  private final AuthenticatedModule module;

  /**
   * The provider is typed to the concrete ProjectRepositoryImpl class, so the graph must be able
   * to supply that class itself, not just an interface for it.
   */
  private final Provider<ProjectRepositoryImpl> projectRepositoryProvider;

  public AuthenticatedModule_ProvideProjectPickerStoreFactory(AuthenticatedModule module,
      Provider<ProjectRepositoryImpl> projectRepositoryProvider) {
    this.module = module;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectPickerStore get() {
    return provideProjectPickerStore(module, projectRepositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideProjectPickerStoreFactory create(
      AuthenticatedModule module, Provider<ProjectRepositoryImpl> projectRepositoryProvider) {
    return new AuthenticatedModule_ProvideProjectPickerStoreFactory(module, projectRepositoryProvider);
  }

  /**
   * This is the static entry point for generated code. The module result goes through
   * checkNotNullFromProvides, which throws a NullPointerException if the module returns null.
   */
  public static ProjectPickerStore provideProjectPickerStore(AuthenticatedModule instance,
      ProjectRepositoryImpl projectRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectPickerStore(projectRepository));
  }
}
