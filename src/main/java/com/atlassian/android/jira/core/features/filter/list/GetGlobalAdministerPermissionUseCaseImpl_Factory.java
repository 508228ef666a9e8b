/*
 * Creates GetGlobalAdministerPermissionUseCaseImpl instances for Dagger from a single
 * PermissionRepository. get asks the repository provider for a value on every call and hands it to
 * newInstance, which calls the use case constructor. create is a static alternative to the
 * constructor.
 */
package com.atlassian.android.jira.core.features.filter.list;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGlobalAdministerPermissionUseCaseImpl_Factory implements Factory<GetGlobalAdministerPermissionUseCaseImpl> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public GetGlobalAdministerPermissionUseCaseImpl_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public GetGlobalAdministerPermissionUseCaseImpl get() {
    // The repository is resolved anew on each get call, so each use case holds whatever
    // PermissionRepository the binding returned when it was built.
    return newInstance(permissionRepositoryProvider.get());
  }

  public static GetGlobalAdministerPermissionUseCaseImpl_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new GetGlobalAdministerPermissionUseCaseImpl_Factory(permissionRepositoryProvider);
  }

  /**
   * Because the result comes straight from a constructor, it is never null and no null check is
   * applied.
   */
  public static GetGlobalAdministerPermissionUseCaseImpl newInstance(
      PermissionRepository permissionRepository) {
    return new GetGlobalAdministerPermissionUseCaseImpl(permissionRepository);
  }
}
