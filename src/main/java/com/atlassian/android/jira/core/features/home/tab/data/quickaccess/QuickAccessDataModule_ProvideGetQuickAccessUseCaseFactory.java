/*
 * Supplies GetQuickAccessUseCase by fetching a GetQuickAccessUseCaseImpl, the type built by
 * GetQuickAccessUseCaseImpl_Factory, and passing it to
 * QuickAccessDataModule.provideGetQuickAccessUseCase. The module's return value, not the
 * implementation directly, is what injection sites receive.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory implements Factory<GetQuickAccessUseCase> {
  private final QuickAccessDataModule module;

  private final Provider<GetQuickAccessUseCaseImpl> quickAccessUseCaseImplProvider;

  public QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory(QuickAccessDataModule module,
      Provider<GetQuickAccessUseCaseImpl> quickAccessUseCaseImplProvider) {
    this.module = module;
    this.quickAccessUseCaseImplProvider = quickAccessUseCaseImplProvider;
  }

  @Override
  public GetQuickAccessUseCase get() {
    // The implementation is requested on each call before the module is asked.
    return provideGetQuickAccessUseCase(module, quickAccessUseCaseImplProvider.get());
  }

  public static QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory create(
      QuickAccessDataModule module,
      Provider<GetQuickAccessUseCaseImpl> quickAccessUseCaseImplProvider) {
    return new QuickAccessDataModule_ProvideGetQuickAccessUseCaseFactory(module,
        quickAccessUseCaseImplProvider);
  }

  public static GetQuickAccessUseCase provideGetQuickAccessUseCase(QuickAccessDataModule module,
      GetQuickAccessUseCaseImpl quickAccessUseCaseImpl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetQuickAccessUseCase(quickAccessUseCaseImpl));
  }
}
