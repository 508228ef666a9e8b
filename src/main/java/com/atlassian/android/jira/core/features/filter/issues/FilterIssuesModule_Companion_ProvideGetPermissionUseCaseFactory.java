/*
 * Exposes FilterIssuesModule.Companion.provideGetPermissionUseCase to Dagger: each get takes a
 * PermissionRepository from its provider and returns the GetGlobalAdministerPermissionUseCase the
 * module builds from it.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import com.atlassian.android.jira.core.features.filter.list.GetGlobalAdministerPermissionUseCase;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesModule_Companion_ProvideGetPermissionUseCaseFactory implements Factory<GetGlobalAdministerPermissionUseCase> {
  /**
   * This provider is typed by the PermissionRepository interface, so the repository implementation
   * is whichever one the graph binds.
   */
  private final Provider<PermissionRepository> repositoryProvider;

  public FilterIssuesModule_Companion_ProvideGetPermissionUseCaseFactory(
      Provider<PermissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGlobalAdministerPermissionUseCase get() {
    return provideGetPermissionUseCase(repositoryProvider.get());
  }

  public static FilterIssuesModule_Companion_ProvideGetPermissionUseCaseFactory create(
      Provider<PermissionRepository> repositoryProvider) {
    return new FilterIssuesModule_Companion_ProvideGetPermissionUseCaseFactory(repositoryProvider);
  }

  public static GetGlobalAdministerPermissionUseCase provideGetPermissionUseCase(
      PermissionRepository repository) {
    // A null from the module method is turned into a NullPointerException here rather than being
    // passed on to whatever injects the use case.
    return Preconditions.checkNotNullFromProvides(FilterIssuesModule.Companion.provideGetPermissionUseCase(repository));
  }
}
