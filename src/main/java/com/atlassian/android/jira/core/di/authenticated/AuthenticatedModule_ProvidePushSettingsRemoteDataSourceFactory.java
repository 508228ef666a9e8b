/*
 * Supplies the push settings remote data source: the implementation comes from its provider, goes
 * through the module, and is returned as the interface type after a non-null check. create wraps
 * the module and provider in a new factory; it does no work until get() is called.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.settings.push.data.remote.PushSettingsRemoteDataSource;
import com.atlassian.android.jira.core.features.settings.push.data.remote.PushSettingsRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvidePushSettingsRemoteDataSourceFactory implements Factory<PushSettingsRemoteDataSource> {
  private final AuthenticatedModule module;

  private final Provider<PushSettingsRemoteDataSourceImpl> implProvider;

  public AuthenticatedModule_ProvidePushSettingsRemoteDataSourceFactory(AuthenticatedModule module,
      Provider<PushSettingsRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushSettingsRemoteDataSource get() {
    // The provider is asked first; if it throws, the module method is never reached.
    return providePushSettingsRemoteDataSource(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvidePushSettingsRemoteDataSourceFactory create(
      AuthenticatedModule module, Provider<PushSettingsRemoteDataSourceImpl> implProvider) {
    return new AuthenticatedModule_ProvidePushSettingsRemoteDataSourceFactory(module, implProvider);
  }

  public static PushSettingsRemoteDataSource providePushSettingsRemoteDataSource(
      AuthenticatedModule instance, PushSettingsRemoteDataSourceImpl impl) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsRemoteDataSource(impl));
  }
}
