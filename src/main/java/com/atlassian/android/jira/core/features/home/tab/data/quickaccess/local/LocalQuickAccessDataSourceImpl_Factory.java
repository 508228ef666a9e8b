/*
 * Dagger factory for LocalQuickAccessDataSourceImpl, which needs a QuickAccessDao and a
 * DbQuickAccessTransformer. Providers for both are stored when the factory is built, and each
 * get() pulls one value from each and passes them through newInstance to the constructor, so every
 * call yields a new data source.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local;

import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalQuickAccessDataSourceImpl_Factory implements Factory<LocalQuickAccessDataSourceImpl> {
  private final Provider<QuickAccessDao> daoProvider;

  private final Provider<DbQuickAccessTransformer> transformerProvider;

  public LocalQuickAccessDataSourceImpl_Factory(Provider<QuickAccessDao> daoProvider,
      Provider<DbQuickAccessTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalQuickAccessDataSourceImpl get() {
    // Java evaluates arguments left to right, so the dao provider is always read before the
    // transformer provider on each call.
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  public static LocalQuickAccessDataSourceImpl_Factory create(Provider<QuickAccessDao> daoProvider,
      Provider<DbQuickAccessTransformer> transformerProvider) {
    return new LocalQuickAccessDataSourceImpl_Factory(daoProvider, transformerProvider);
  }

  /**
   * Builds the data source straight from ready values, with no providers involved, as get() does
   * after resolving them.
   */
  public static LocalQuickAccessDataSourceImpl newInstance(QuickAccessDao dao,
      DbQuickAccessTransformer transformer) {
    return new LocalQuickAccessDataSourceImpl(dao, transformer);
  }
}
