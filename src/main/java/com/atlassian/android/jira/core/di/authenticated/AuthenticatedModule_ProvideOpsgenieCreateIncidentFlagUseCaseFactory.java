/*
 * Supplies the use case for the create-incident enabled flag by handing the concrete
 * implementation, obtained from a provider, to the module's provides method and returning the
 * result under the interface type. create builds the factory once from the module and provider.
 * get() may then be called any number of times, each call resolving the implementation anew and
 * calling the module again.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieCreateIncidentEnabledFlagUseCase;
import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideOpsgenieCreateIncidentFlagUseCaseFactory implements Factory<GetOpsgenieCreateIncidentEnabledFlagUseCase> {
  private final AuthenticatedModule module;

  /**
   * Held for the factory's lifetime and queried only inside get(), not in the constructor, so the
   * implementation is not requested until first use.
   */
  private final Provider<GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl> getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider;

  public AuthenticatedModule_ProvideOpsgenieCreateIncidentFlagUseCaseFactory(
      AuthenticatedModule module,
      Provider<GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl> getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider) {
    this.module = module;
    this.getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider = getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider;
  }

  @Override
  public GetOpsgenieCreateIncidentEnabledFlagUseCase get() {
    return provideOpsgenieCreateIncidentFlagUseCase(module, getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider.get());
  }

  public static AuthenticatedModule_ProvideOpsgenieCreateIncidentFlagUseCaseFactory create(
      AuthenticatedModule module,
      Provider<GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl> getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider) {
    return new AuthenticatedModule_ProvideOpsgenieCreateIncidentFlagUseCaseFactory(module, getOpsgenieCreateIncidentEnabledFlagUseCaseImplProvider);
  }

  public static GetOpsgenieCreateIncidentEnabledFlagUseCase provideOpsgenieCreateIncidentFlagUseCase(
      AuthenticatedModule instance, GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl impl) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsgenieCreateIncidentFlagUseCase(impl));
  }
}
