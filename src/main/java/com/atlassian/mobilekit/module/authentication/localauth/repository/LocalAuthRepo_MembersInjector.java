/*
 * Fills the settings and localAuthSystem fields of an existing LocalAuthRepo through Dagger's
 * MembersInjector contract. The two providers are kept from construction, and each injectMembers
 * call asks each provider for one value and writes it straight into the matching field, settings
 * first and the local-auth system second. The static setters let other injection code assign a
 * single field with a value it already has, without building an injector.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthRepo_MembersInjector implements MembersInjector<LocalAuthRepo> {
  private final Provider<LocalAuthSettings> settingsProvider;

  private final Provider<LocalAuthSystem> localAuthSystemProvider;

  public LocalAuthRepo_MembersInjector(Provider<LocalAuthSettings> settingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider) {
    this.settingsProvider = settingsProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
  }

  public static MembersInjector<LocalAuthRepo> create(
      Provider<LocalAuthSettings> settingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider) {
    return new LocalAuthRepo_MembersInjector(settingsProvider, localAuthSystemProvider);
  }

  @Override
  public void injectMembers(LocalAuthRepo instance) {
    // A fresh get() runs on every call, so whether two repos end up sharing one settings object
    // depends on how the provider is scoped.
    injectSettings(instance, settingsProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
  }

  public static void injectSettings(LocalAuthRepo instance, LocalAuthSettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo.localAuthSystem")
  public static void injectLocalAuthSystem(LocalAuthRepo instance,
      LocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }
}
