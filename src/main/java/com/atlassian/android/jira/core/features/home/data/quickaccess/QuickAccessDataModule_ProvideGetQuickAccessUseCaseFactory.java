/*
 * Yields the GetQuickAccessUseCase binding by passing a GetQuickAccessUseCaseImpl from its
 * provider to the module's provideGetQuickAccessUseCase and rejecting a null return.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Keeps the module instance, since the provides method is an instance method of
 * QuickAccessDataModule.
 */
public final class QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory implements Factory<com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCase> {
  private final QuickAccessDataModule module;
  private final Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCaseImpl> quickAccessUseCaseImplProvider;

  public QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCaseImpl> quickAccessUseCaseImplProvider) {
    this.module = module;
    this.quickAccessUseCaseImplProvider = quickAccessUseCaseImplProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCase get() {
    // Fetches the implementation anew on each get, so every call goes through the module method
    // again.
    return provideGetQuickAccessUseCase(module, quickAccessUseCaseImplProvider.get());
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory create(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCaseImpl> quickAccessUseCaseImplProvider) {
    return new QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory(module, quickAccessUseCaseImplProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCase provideGetQuickAccessUseCase(QuickAccessDataModule instance, com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCaseImpl quickAccessUseCaseImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGetQuickAccessUseCase(quickAccessUseCaseImpl));
  }
}
