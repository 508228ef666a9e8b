/*
 * Exposes RemoteQuickAccessDataSourceImpl as the RemoteQuickAccessDataSource interface. The
 * factory holds the module and an implementation provider. get() resolves the implementation and
 * passes it through the module's provideRemoteQuickAccessDataSource. The static helper does the
 * same step directly for a caller that already holds an implementation.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory implements Factory<com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSource> {
  private final QuickAccessDataModule module;
  /**
   * The implementation is resolved on each get() rather than in the constructor, so building this
   * factory creates no data source.
   */
  private final Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl> remoteQuickAccessDataSourceImplProvider;

  public QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl> remoteQuickAccessDataSourceImplProvider) {
    this.module = module;
    this.remoteQuickAccessDataSourceImplProvider = remoteQuickAccessDataSourceImplProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSource get() {
    // Nothing is cached between calls. Each get() consults the provider and the module method
    // afresh.
    return provideRemoteQuickAccessDataSource(module, remoteQuickAccessDataSourceImplProvider.get());
  }

  public static QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory create(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl> remoteQuickAccessDataSourceImplProvider) {
    return new QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory(module, remoteQuickAccessDataSourceImplProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSource provideRemoteQuickAccessDataSource(QuickAccessDataModule instance, com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl remoteQuickAccessDataSourceImpl) {
    // checkNotNullFromProvides does not let a provides method yield null, so a null from the
    // module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteQuickAccessDataSource(remoteQuickAccessDataSourceImpl));
  }
}
