/*
 * Supplies the incident enabled-flag use case: get() resolves the concrete implementation through
 * its provider and passes it to the module, which returns it as the interface type. The factory
 * holds only the module and that one provider, both fixed at construction, and does no work until
 * get() or the static provide method is called.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieIncidentEnabledFlagUseCase;
import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieIncidentEnabledFlagUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideOpsgenieIncidentFlagUseCaseFactory implements Factory<GetOpsgenieIncidentEnabledFlagUseCase> {
  private final AuthenticatedModule module;

  private final Provider<GetOpsgenieIncidentEnabledFlagUseCaseImpl> getOpsgenieIncidentEnabledFlagUseCaseImplProvider;

  public AuthenticatedModule_ProvideOpsgenieIncidentFlagUseCaseFactory(AuthenticatedModule module,
      Provider<GetOpsgenieIncidentEnabledFlagUseCaseImpl> getOpsgenieIncidentEnabledFlagUseCaseImplProvider) {
    this.module = module;
    this.getOpsgenieIncidentEnabledFlagUseCaseImplProvider = getOpsgenieIncidentEnabledFlagUseCaseImplProvider;
  }

  @Override
  public GetOpsgenieIncidentEnabledFlagUseCase get() {
    // Resolving the dependency before calling the module means a provider that throws leaves the
    // module method uncalled.
    return provideOpsgenieIncidentFlagUseCase(module, getOpsgenieIncidentEnabledFlagUseCaseImplProvider.get());
  }

  public static AuthenticatedModule_ProvideOpsgenieIncidentFlagUseCaseFactory create(
      AuthenticatedModule module,
      Provider<GetOpsgenieIncidentEnabledFlagUseCaseImpl> getOpsgenieIncidentEnabledFlagUseCaseImplProvider) {
    return new AuthenticatedModule_ProvideOpsgenieIncidentFlagUseCaseFactory(module, getOpsgenieIncidentEnabledFlagUseCaseImplProvider);
  }

  public static GetOpsgenieIncidentEnabledFlagUseCase provideOpsgenieIncidentFlagUseCase(
      AuthenticatedModule instance, GetOpsgenieIncidentEnabledFlagUseCaseImpl impl) {
    // Static, so code already holding an implementation can get the null-checked result without
    // building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsgenieIncidentFlagUseCase(impl));
  }
}
