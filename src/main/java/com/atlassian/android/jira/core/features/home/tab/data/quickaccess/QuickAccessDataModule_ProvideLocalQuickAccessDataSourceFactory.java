/*
 * Binds LocalQuickAccessDataSource to the result of
 * QuickAccessDataModule.provideLocalQuickAccessDataSource for a LocalQuickAccessDataSourceImpl
 * from its provider. The interface type produced here is one of the two inputs
 * QuickAccessRepositoryImpl_Factory needs, so a change to this binding alters what the repository
 * reads from.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local.LocalQuickAccessDataSource;
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local.LocalQuickAccessDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory implements Factory<LocalQuickAccessDataSource> {
  private final QuickAccessDataModule module;

  // Supplies the concrete local source; its binding decides instance reuse.
  private final Provider<LocalQuickAccessDataSourceImpl> localQuickAccessDataSourceImplProvider;

  public QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory(
      QuickAccessDataModule module,
      Provider<LocalQuickAccessDataSourceImpl> localQuickAccessDataSourceImplProvider) {
    this.module = module;
    this.localQuickAccessDataSourceImplProvider = localQuickAccessDataSourceImplProvider;
  }

  @Override
  public LocalQuickAccessDataSource get() {
    // Resolves the implementation lazily, then lets the module choose what to return.
    return provideLocalQuickAccessDataSource(module, localQuickAccessDataSourceImplProvider.get());
  }

  public static QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory create(
      QuickAccessDataModule module,
      Provider<LocalQuickAccessDataSourceImpl> localQuickAccessDataSourceImplProvider) {
    return new QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory(module,
        localQuickAccessDataSourceImplProvider);
  }

  public static LocalQuickAccessDataSource provideLocalQuickAccessDataSource(
      QuickAccessDataModule module, LocalQuickAccessDataSourceImpl localQuickAccessDataSourceImpl) {
    // A null module result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocalQuickAccessDataSource(localQuickAccessDataSourceImpl));
  }
}
