/*
 * Binds the OverrideDNDPermission interface to whatever
 * AuthenticatedModule.provideOverrideDNDPermission returns for an OverrideDNDPermissionImpl taken
 * from permissionProvider. get() is the path used through the Factory interface. The static
 * provideOverrideDNDPermission does the same work with an implementation that has already been
 * fetched.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideOverrideDNDPermissionFactory implements Factory<com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission> {
  private final AuthenticatedModule module;
  private final Provider<com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OverrideDNDPermissionImpl> permissionProvider;

  public AuthenticatedModule_ProvideOverrideDNDPermissionFactory(AuthenticatedModule module, Provider<com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OverrideDNDPermissionImpl> permissionProvider) {
    this.module = module;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission get() {
    return provideOverrideDNDPermission(module, permissionProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories built from the same module and provider
   * share results only as far as the provider shares them.
   */
  public static AuthenticatedModule_ProvideOverrideDNDPermissionFactory create(AuthenticatedModule module, Provider<com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OverrideDNDPermissionImpl> permissionProvider) {
    return new AuthenticatedModule_ProvideOverrideDNDPermissionFactory(module, permissionProvider);
  }

  public static com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission provideOverrideDNDPermission(AuthenticatedModule instance, com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OverrideDNDPermissionImpl permission) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOverrideDNDPermission(permission));
  }
}
