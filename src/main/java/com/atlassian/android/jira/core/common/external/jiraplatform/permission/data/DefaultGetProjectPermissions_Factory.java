/*
 * Dagger factory that builds a DefaultGetProjectPermissions from a MyselfProvider and a
 * PermissionRepository. The instance holds providers and resolves them on each get call. The
 * static create and newInstance methods let a component either build the factory or build the
 * object directly from values it already has.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetProjectPermissions_Factory implements Factory<DefaultGetProjectPermissions> {
  private final Provider<MyselfProvider> myselfProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public DefaultGetProjectPermissions_Factory(Provider<MyselfProvider> myselfProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.myselfProvider = myselfProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public DefaultGetProjectPermissions get() {
    // Both providers are asked again on every call and a new object is constructed, so any sharing
    // of the dependencies comes only from how those providers are scoped.
    return newInstance(myselfProvider.get(), permissionRepositoryProvider.get());
  }

  public static DefaultGetProjectPermissions_Factory create(Provider<MyselfProvider> myselfProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new DefaultGetProjectPermissions_Factory(myselfProvider, permissionRepositoryProvider);
  }

  public static DefaultGetProjectPermissions newInstance(MyselfProvider myselfProvider,
      PermissionRepository permissionRepository) {
    return new DefaultGetProjectPermissions(myselfProvider, permissionRepository);
  }
}
