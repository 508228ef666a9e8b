/*
 * Prepares a LocalAuthActivity by setting its biometricPromptProvider field and then calling its
 * inject method. The two dependencies are handled differently: the prompt provider is resolved
 * once with get() and stored, while the view-model Provider is passed through unresolved, leaving
 * it to the activity's inject method to obtain a LocalAuthViewModel if and when it does. The field
 * assignment comes before the method call, so inject already sees the prompt provider set.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthActivity_MembersInjector implements MembersInjector<LocalAuthActivity> {
  private final Provider<BiometricPromptProvider> biometricPromptProvider;

  private final Provider<LocalAuthViewModel> localAuthViewModelProvider;

  public LocalAuthActivity_MembersInjector(
      Provider<BiometricPromptProvider> biometricPromptProvider,
      Provider<LocalAuthViewModel> localAuthViewModelProvider) {
    this.biometricPromptProvider = biometricPromptProvider;
    this.localAuthViewModelProvider = localAuthViewModelProvider;
  }

  public static MembersInjector<LocalAuthActivity> create(
      Provider<BiometricPromptProvider> biometricPromptProvider,
      Provider<LocalAuthViewModel> localAuthViewModelProvider) {
    return new LocalAuthActivity_MembersInjector(biometricPromptProvider, localAuthViewModelProvider);
  }

  @Override
  public void injectMembers(LocalAuthActivity instance) {
    injectBiometricPromptProvider(instance, biometricPromptProvider.get());
    // Passing localAuthViewModelProvider rather than its get() result means no view model is
    // created during injection.
    injectInject(instance, localAuthViewModelProvider);
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity.biometricPromptProvider")
  public static void injectBiometricPromptProvider(LocalAuthActivity instance,
      BiometricPromptProvider biometricPromptProvider) {
    instance.biometricPromptProvider = biometricPromptProvider;
  }

  // Method injection: the activity receives the provider itself, not an instance.
  public static void injectInject(LocalAuthActivity instance, Provider<LocalAuthViewModel> inject) {
    instance.inject(inject);
  }
}
