/*
 * Binds the DoNotDisturbSettingsRepository interface to an instance obtained from a provider of
 * DoNotDisturbSettingsRepositoryImpl, through the module's provideDoNotDisturbSettingsRepository
 * method. Nothing is resolved at construction. Each get() call fetches the implementation, hands
 * it to the module, and checks the result for null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDoNotDisturbSettingsRepositoryFactory implements Factory<DoNotDisturbSettingsRepository> {
  private final UnauthenticatedModule module;

  /**
   * This provider yields the concrete repository type, and get() exposes it only as the interface.
   */
  private final Provider<DoNotDisturbSettingsRepositoryImpl> implProvider;

  public UnauthenticatedModule_ProvideDoNotDisturbSettingsRepositoryFactory(
      UnauthenticatedModule module,
      Provider<DoNotDisturbSettingsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DoNotDisturbSettingsRepository get() {
    // The implementation is resolved on every call, and this class does not reuse an earlier
    // result.
    return provideDoNotDisturbSettingsRepository(module, implProvider.get());
  }

  public static UnauthenticatedModule_ProvideDoNotDisturbSettingsRepositoryFactory create(
      UnauthenticatedModule module,
      Provider<DoNotDisturbSettingsRepositoryImpl> implProvider) {
    return new UnauthenticatedModule_ProvideDoNotDisturbSettingsRepositoryFactory(module, implProvider);
  }

  public static DoNotDisturbSettingsRepository provideDoNotDisturbSettingsRepository(
      UnauthenticatedModule instance, DoNotDisturbSettingsRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDoNotDisturbSettingsRepository(impl));
  }
}
