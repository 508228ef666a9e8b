/*
 * Binds LocalBacklogDataSource for Dagger. It fetches a LocalBacklogDataSourceImpl from its
 * provider and passes it to the shared BacklogDataModule instance. The factory holds no state
 * besides that provider, so every get() call repeats both the lookup and the module call.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogDataModule_ProvideLocalBacklogDataSourceFactory implements Factory<LocalBacklogDataSource> {
  private final Provider<LocalBacklogDataSourceImpl> implProvider;

  public BacklogDataModule_ProvideLocalBacklogDataSourceFactory(
      Provider<LocalBacklogDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public LocalBacklogDataSource get() {
    return provideLocalBacklogDataSource(implProvider.get());
  }

  public static BacklogDataModule_ProvideLocalBacklogDataSourceFactory create(
      Provider<LocalBacklogDataSourceImpl> implProvider) {
    // Stores the provider only; no impl is requested until get() runs.
    return new BacklogDataModule_ProvideLocalBacklogDataSourceFactory(implProvider);
  }

  public static LocalBacklogDataSource provideLocalBacklogDataSource(
      LocalBacklogDataSourceImpl impl) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // local data source.
    return Preconditions.checkNotNullFromProvides(BacklogDataModule.INSTANCE.provideLocalBacklogDataSource(impl));
  }
}
