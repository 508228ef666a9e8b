/*
 * Binds the AppInteractionUseCase interface, declared in the experimentsclient discovery package,
 * to what the module returns for an AppInteractionUseCaseImpl from the features data package. Each
 * get() asks the implementation provider and then the module, and holds nothing between calls.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionUseCaseImpl;
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAppInteractionUseCaseFactory implements Factory<AppInteractionUseCase> {
  private final BaseApplicationModule module;

  private final Provider<AppInteractionUseCaseImpl> implProvider;

  public BaseApplicationModule_ProvideAppInteractionUseCaseFactory(BaseApplicationModule module,
      Provider<AppInteractionUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppInteractionUseCase get() {
    return provideAppInteractionUseCase(module, implProvider.get());
  }

  public static BaseApplicationModule_ProvideAppInteractionUseCaseFactory create(
      BaseApplicationModule module, Provider<AppInteractionUseCaseImpl> implProvider) {
    return new BaseApplicationModule_ProvideAppInteractionUseCaseFactory(module, implProvider);
  }

  public static AppInteractionUseCase provideAppInteractionUseCase(BaseApplicationModule instance,
      AppInteractionUseCaseImpl impl) {
    // Rejects a null from the module with a NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractionUseCase(impl));
  }
}
