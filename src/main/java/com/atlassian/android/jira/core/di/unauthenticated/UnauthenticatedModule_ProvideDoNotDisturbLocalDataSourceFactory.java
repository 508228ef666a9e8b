/*
 * Binds the DoNotDisturbSettingsLocalDataSource interface to an instance obtained from a provider
 * of DoNotDisturbSettingsLocalDataSourceImpl. The instance passes through the module's
 * provideDoNotDisturbLocalDataSource method. Every get() call resolves the implementation again,
 * and the static helper makes sure the module does not return null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSource;
import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDoNotDisturbLocalDataSourceFactory implements Factory<DoNotDisturbSettingsLocalDataSource> {
  private final UnauthenticatedModule module;

  /**
   * This provider holds the concrete implementation type, while get() returns it under the
   * interface type.
   */
  private final Provider<DoNotDisturbSettingsLocalDataSourceImpl> implProvider;

  public UnauthenticatedModule_ProvideDoNotDisturbLocalDataSourceFactory(
      UnauthenticatedModule module,
      Provider<DoNotDisturbSettingsLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DoNotDisturbSettingsLocalDataSource get() {
    // The implementation is requested when get() runs, not when the factory is created.
    return provideDoNotDisturbLocalDataSource(module, implProvider.get());
  }

  public static UnauthenticatedModule_ProvideDoNotDisturbLocalDataSourceFactory create(
      UnauthenticatedModule module,
      Provider<DoNotDisturbSettingsLocalDataSourceImpl> implProvider) {
    return new UnauthenticatedModule_ProvideDoNotDisturbLocalDataSourceFactory(module, implProvider);
  }

  public static DoNotDisturbSettingsLocalDataSource provideDoNotDisturbLocalDataSource(
      UnauthenticatedModule instance, DoNotDisturbSettingsLocalDataSourceImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module gives back null, so
    // consumers of the data source can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideDoNotDisturbLocalDataSource(impl));
  }
}
