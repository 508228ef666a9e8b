/*
 * Maps QuickAccessRepository to QuickAccessDataModule.provideQuickAccessRepository applied to a
 * QuickAccessRepositoryImpl from its provider. The interface produced here is the argument that
 * GetQuickAccessUseCaseImpl_Factory passes to the use case constructor.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAccessDataModule_ProvideQuickAccessRepositoryFactory implements Factory<QuickAccessRepository> {
  private final QuickAccessDataModule module;

  private final Provider<QuickAccessRepositoryImpl> quickAccessRepositoryImplProvider;

  public QuickAccessDataModule_ProvideQuickAccessRepositoryFactory(QuickAccessDataModule module,
      Provider<QuickAccessRepositoryImpl> quickAccessRepositoryImplProvider) {
    this.module = module;
    this.quickAccessRepositoryImplProvider = quickAccessRepositoryImplProvider;
  }

  @Override
  public QuickAccessRepository get() {
    // The concrete repository, together with its remote and local sources, is resolved through its
    // provider on each call.
    return provideQuickAccessRepository(module, quickAccessRepositoryImplProvider.get());
  }

  public static QuickAccessDataModule_ProvideQuickAccessRepositoryFactory create(
      QuickAccessDataModule module,
      Provider<QuickAccessRepositoryImpl> quickAccessRepositoryImplProvider) {
    return new QuickAccessDataModule_ProvideQuickAccessRepositoryFactory(module,
        quickAccessRepositoryImplProvider);
  }

  public static QuickAccessRepository provideQuickAccessRepository(QuickAccessDataModule module,
      QuickAccessRepositoryImpl quickAccessRepositoryImpl) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideQuickAccessRepository(quickAccessRepositoryImpl));
  }
}
