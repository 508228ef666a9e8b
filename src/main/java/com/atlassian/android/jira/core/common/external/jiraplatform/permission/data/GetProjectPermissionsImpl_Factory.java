/*
 * Provides GetProjectPermissionsImpl to Dagger, built over a single PermissionRepository supplied
 * through a provider. get() resolves the repository and passes it to newInstance, which calls the
 * constructor, while create simply wraps the provider. The repository is requested only when get()
 * runs, not when the factory is built.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProjectPermissionsImpl_Factory implements Factory<GetProjectPermissionsImpl> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public GetProjectPermissionsImpl_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public GetProjectPermissionsImpl get() {
    // A new GetProjectPermissionsImpl is constructed on each call, but it may share its repository
    // with others if that provider is scoped.
    return newInstance(permissionRepositoryProvider.get());
  }

  public static GetProjectPermissionsImpl_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new GetProjectPermissionsImpl_Factory(permissionRepositoryProvider);
  }

  public static GetProjectPermissionsImpl newInstance(
      PermissionRepository permissionRepository) {
    return new GetProjectPermissionsImpl(permissionRepository);
  }
}
