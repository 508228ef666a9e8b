/*
 * Binds RemoteQuickAccessDataSource to whatever
 * QuickAccessDataModule.provideRemoteQuickAccessDataSource returns for a
 * RemoteQuickAccessDataSourceImpl from its provider. The resulting interface is the first argument
 * QuickAccessRepositoryImpl_Factory passes to the repository constructor, so this binding decides
 * the repository's remote side.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RemoteQuickAccessDataSource;
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory implements Factory<RemoteQuickAccessDataSource> {
  private final QuickAccessDataModule module;

  // Holds the provider, not an instance, so the remote implementation is obtained only on demand.
  private final Provider<RemoteQuickAccessDataSourceImpl> remoteQuickAccessDataSourceImplProvider;

  public QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory(
      QuickAccessDataModule module,
      Provider<RemoteQuickAccessDataSourceImpl> remoteQuickAccessDataSourceImplProvider) {
    this.module = module;
    this.remoteQuickAccessDataSourceImplProvider = remoteQuickAccessDataSourceImplProvider;
  }

  @Override
  public RemoteQuickAccessDataSource get() {
    // Requests the implementation and forwards it with the stored module.
    return provideRemoteQuickAccessDataSource(module, remoteQuickAccessDataSourceImplProvider.get());
  }

  public static QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory create(
      QuickAccessDataModule module,
      Provider<RemoteQuickAccessDataSourceImpl> remoteQuickAccessDataSourceImplProvider) {
    return new QuickAccessDataModule_ProvideRemoteQuickAccessDataSourceFactory(module,
        remoteQuickAccessDataSourceImplProvider);
  }

  public static RemoteQuickAccessDataSource provideRemoteQuickAccessDataSource(
      QuickAccessDataModule module,
      RemoteQuickAccessDataSourceImpl remoteQuickAccessDataSourceImpl) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteQuickAccessDataSource(remoteQuickAccessDataSourceImpl));
  }
}
