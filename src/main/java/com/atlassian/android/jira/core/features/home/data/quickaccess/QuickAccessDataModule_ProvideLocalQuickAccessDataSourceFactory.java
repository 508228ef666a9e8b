/*
 * Turns the module's provideLocalQuickAccessDataSource method into a factory. Each get takes a
 * LocalQuickAccessDataSourceImpl from its provider, passes it with the stored module, and returns
 * the result typed as LocalQuickAccessDataSource.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory implements Factory<com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSource> {
  private final QuickAccessDataModule module;
  /**
   * Supplies the concrete implementation that the module hands back as the interface type.
   */
  private final Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSourceImpl> localQuickAccessDataSourceImplProvider;

  public QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSourceImpl> localQuickAccessDataSourceImplProvider) {
    this.module = module;
    this.localQuickAccessDataSourceImplProvider = localQuickAccessDataSourceImplProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSource get() {
    // No caching here: each call asks the provider again and invokes the module method again.
    return provideLocalQuickAccessDataSource(module, localQuickAccessDataSourceImplProvider.get());
  }

  public static QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory create(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSourceImpl> localQuickAccessDataSourceImplProvider) {
    // Builds the factory with the same two arguments as the constructor.
    return new QuickAccessDataModule_ProvideLocalQuickAccessDataSourceFactory(module, localQuickAccessDataSourceImplProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSource provideLocalQuickAccessDataSource(QuickAccessDataModule instance, com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSourceImpl localQuickAccessDataSourceImpl) {
    // A null from the module method fails at once with a NullPointerException rather than reaching
    // callers; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalQuickAccessDataSource(localQuickAccessDataSourceImpl));
  }
}
