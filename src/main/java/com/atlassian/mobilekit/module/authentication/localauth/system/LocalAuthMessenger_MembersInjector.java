/*
 * Writes a DispatcherProvider into the coroutineDispatcherProvider field of an existing
 * LocalAuthMessenger. injectMembers asks the stored provider for one value per call and hands it
 * to the static setter, which does the plain field write; code that already has a
 * DispatcherProvider can call that setter directly.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthMessenger_MembersInjector implements MembersInjector<LocalAuthMessenger> {
  private final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public LocalAuthMessenger_MembersInjector(
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static MembersInjector<LocalAuthMessenger> create(
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new LocalAuthMessenger_MembersInjector(coroutineDispatcherProvider);
  }

  @Override
  public void injectMembers(LocalAuthMessenger instance) {
    // The field receives the DispatcherProvider object itself, not the javax Provider wrapper, so
    // the messenger keeps whatever instance this get() returned.
    injectCoroutineDispatcherProvider(instance, coroutineDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger.coroutineDispatcherProvider")
  public static void injectCoroutineDispatcherProvider(LocalAuthMessenger instance,
      DispatcherProvider coroutineDispatcherProvider) {
    instance.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }
}
