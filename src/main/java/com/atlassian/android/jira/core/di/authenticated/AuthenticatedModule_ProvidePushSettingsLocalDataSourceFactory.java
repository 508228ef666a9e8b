/*
 * Supplies the push settings local data source by resolving the implementation from a provider and
 * passing it through the module's provides method, which exposes it as the interface. The factory
 * holds only the module and provider, both fixed at construction.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.settings.push.data.local.PushSettingsLocalDataSource;
import com.atlassian.android.jira.core.features.settings.push.data.local.PushSettingsLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvidePushSettingsLocalDataSourceFactory implements Factory<PushSettingsLocalDataSource> {
  private final AuthenticatedModule module;

  private final Provider<PushSettingsLocalDataSourceImpl> implProvider;

  public AuthenticatedModule_ProvidePushSettingsLocalDataSourceFactory(AuthenticatedModule module,
      Provider<PushSettingsLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushSettingsLocalDataSource get() {
    // Each call resolves the implementation and calls the module once; any single-instance
    // behaviour must come from the provider's or module's scoping.
    return providePushSettingsLocalDataSource(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvidePushSettingsLocalDataSourceFactory create(
      AuthenticatedModule module, Provider<PushSettingsLocalDataSourceImpl> implProvider) {
    return new AuthenticatedModule_ProvidePushSettingsLocalDataSourceFactory(module, implProvider);
  }

  public static PushSettingsLocalDataSource providePushSettingsLocalDataSource(
      AuthenticatedModule instance, PushSettingsLocalDataSourceImpl impl) {
    // Null results raise a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsLocalDataSource(impl));
  }
}
