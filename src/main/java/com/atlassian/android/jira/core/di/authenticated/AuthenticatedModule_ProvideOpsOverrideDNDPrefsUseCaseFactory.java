/*
 * Exposes the OpsOverrideDNDPrefsUseCase interface by passing an OpsOverrideDNDPrefsUseCaseImpl,
 * taken from its provider, through AuthenticatedModule.provideOpsOverrideDNDPrefsUseCase. The
 * module method decides which object is bound to the interface. This class only fetches the
 * implementation, calls the module and enforces a non-null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideOpsOverrideDNDPrefsUseCaseFactory implements Factory<com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase> {
  private final AuthenticatedModule module;
  private final Provider<com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OpsOverrideDNDPrefsUseCaseImpl> useCaseProvider;

  public AuthenticatedModule_ProvideOpsOverrideDNDPrefsUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OpsOverrideDNDPrefsUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase get() {
    // Each call fetches a value from useCaseProvider again, and this factory caches no result. Any
    // single-instance behaviour must come from the provider or the component.
    return provideOpsOverrideDNDPrefsUseCase(module, useCaseProvider.get());
  }

  public static AuthenticatedModule_ProvideOpsOverrideDNDPrefsUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OpsOverrideDNDPrefsUseCaseImpl> useCaseProvider) {
    return new AuthenticatedModule_ProvideOpsOverrideDNDPrefsUseCaseFactory(module, useCaseProvider);
  }

  public static com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase provideOpsOverrideDNDPrefsUseCase(AuthenticatedModule instance, com.atlassian.jira.jsm.ops.notification.impl.settings.sounds.OpsOverrideDNDPrefsUseCaseImpl useCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsOverrideDNDPrefsUseCase(useCase));
  }
}
