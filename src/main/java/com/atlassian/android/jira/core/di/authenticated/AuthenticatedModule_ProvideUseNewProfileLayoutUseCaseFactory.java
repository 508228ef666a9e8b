/*
 * Supplies the UseNewProfileLayoutUseCase binding by taking a UseNewProfileLayoutUseCaseImpl from
 * its provider and passing it to AuthenticatedModule.provideUseNewProfileLayoutUseCase. get()
 * resolves the implementation on each call. The static helper calls the module and refuses a null
 * result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.profile.UseNewProfileLayoutUseCase;
import com.atlassian.android.jira.core.features.profile.UseNewProfileLayoutUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideUseNewProfileLayoutUseCaseFactory implements Factory<UseNewProfileLayoutUseCase> {
  private final AuthenticatedModule module;

  /**
   * The implementation is requested only inside get(), never during construction.
   */
  private final Provider<UseNewProfileLayoutUseCaseImpl> implProvider;

  public AuthenticatedModule_ProvideUseNewProfileLayoutUseCaseFactory(AuthenticatedModule module,
      Provider<UseNewProfileLayoutUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UseNewProfileLayoutUseCase get() {
    // The module decides what is returned; this class only supplies the implementation and checks
    // the result.
    return provideUseNewProfileLayoutUseCase(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideUseNewProfileLayoutUseCaseFactory create(
      AuthenticatedModule module, Provider<UseNewProfileLayoutUseCaseImpl> implProvider) {
    return new AuthenticatedModule_ProvideUseNewProfileLayoutUseCaseFactory(module, implProvider);
  }

  public static UseNewProfileLayoutUseCase provideUseNewProfileLayoutUseCase(
      AuthenticatedModule instance, UseNewProfileLayoutUseCaseImpl impl) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideUseNewProfileLayoutUseCase(impl));
  }
}
