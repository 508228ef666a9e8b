/*
 * Binds the QuickAccessRepository interface to QuickAccessRepositoryImpl. get() obtains an
 * implementation from its provider and routes it through the module's
 * provideQuickAccessRepository, and callers receive whatever that method returns.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuickAccessDataModule_ProvideQuickAccessRepositoryFactory implements Factory<com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepository> {
  private final QuickAccessDataModule module;
  private final Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepositoryImpl> quickAccessRepositoryImplProvider;

  public QuickAccessDataModule_ProvideQuickAccessRepositoryFactory(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepositoryImpl> quickAccessRepositoryImplProvider) {
    this.module = module;
    this.quickAccessRepositoryImplProvider = quickAccessRepositoryImplProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepository get() {
    // Each call asks the implementation provider again. Whether callers share one repository
    // therefore depends on that provider's binding, not on this factory.
    return provideQuickAccessRepository(module, quickAccessRepositoryImplProvider.get());
  }

  /**
   * create only stores the module and the provider. Nothing is resolved until get() runs, so the
   * graph can be wired before its dependencies exist.
   */
  public static QuickAccessDataModule_ProvideQuickAccessRepositoryFactory create(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepositoryImpl> quickAccessRepositoryImplProvider) {
    return new QuickAccessDataModule_ProvideQuickAccessRepositoryFactory(module, quickAccessRepositoryImplProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepository provideQuickAccessRepository(QuickAccessDataModule instance, com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepositoryImpl quickAccessRepositoryImpl) {
    // A null return from the module method becomes a NullPointerException at this check.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickAccessRepository(quickAccessRepositoryImpl));
  }
}
