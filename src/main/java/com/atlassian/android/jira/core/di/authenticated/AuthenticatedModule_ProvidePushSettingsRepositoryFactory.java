/*
 * Supplies the push settings repository by passing the implementation from its provider to the
 * module and returning the module's result as the repository interface, rejecting null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvidePushSettingsRepositoryFactory implements Factory<PushSettingsRepository> {
  private final AuthenticatedModule module;

  /**
   * Read on every get() call rather than once, so the factory itself keeps no repository.
   */
  private final Provider<PushSettingsRepositoryImpl> implProvider;

  public AuthenticatedModule_ProvidePushSettingsRepositoryFactory(AuthenticatedModule module,
      Provider<PushSettingsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushSettingsRepository get() {
    return providePushSettingsRepository(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvidePushSettingsRepositoryFactory create(
      AuthenticatedModule module, Provider<PushSettingsRepositoryImpl> implProvider) {
    return new AuthenticatedModule_ProvidePushSettingsRepositoryFactory(module, implProvider);
  }

  public static PushSettingsRepository providePushSettingsRepository(AuthenticatedModule instance,
      PushSettingsRepositoryImpl impl) {
    // Callable without a factory when an implementation is already at hand; the same null check
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsRepository(impl));
  }
}
