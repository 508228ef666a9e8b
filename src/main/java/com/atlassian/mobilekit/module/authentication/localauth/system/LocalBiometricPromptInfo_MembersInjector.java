/*
 * Fills the biometricSystem field of an already built LocalBiometricPromptInfo. injectMembers
 * takes one BiometricSystem from the held provider and passes it to the static setter, which
 * assigns it directly; that setter can also be called alone with a value obtained elsewhere.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalBiometricPromptInfo_MembersInjector implements MembersInjector<LocalBiometricPromptInfo> {
  private final Provider<BiometricSystem> biometricSystemProvider;

  public LocalBiometricPromptInfo_MembersInjector(
      Provider<BiometricSystem> biometricSystemProvider) {
    this.biometricSystemProvider = biometricSystemProvider;
  }

  public static MembersInjector<LocalBiometricPromptInfo> create(
      Provider<BiometricSystem> biometricSystemProvider) {
    return new LocalBiometricPromptInfo_MembersInjector(biometricSystemProvider);
  }

  @Override
  public void injectMembers(LocalBiometricPromptInfo instance) {
    // The field is overwritten on each call, so injecting the same instance twice leaves it
    // holding the second value.
    injectBiometricSystem(instance, biometricSystemProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo.biometricSystem")
  public static void injectBiometricSystem(LocalBiometricPromptInfo instance,
      BiometricSystem biometricSystem) {
    instance.biometricSystem = biometricSystem;
  }
}
