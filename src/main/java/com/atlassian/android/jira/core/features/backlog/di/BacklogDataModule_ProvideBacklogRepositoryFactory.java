/*
 * Exposes BacklogRepositoryImpl to Dagger under the BacklogRepository interface. get() takes the
 * impl from implProvider and routes it through the shared BacklogDataModule instance, whose
 * provideBacklogRepository decides what is returned.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository;
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogDataModule_ProvideBacklogRepositoryFactory implements Factory<BacklogRepository> {
  private final Provider<BacklogRepositoryImpl> implProvider;

  public BacklogDataModule_ProvideBacklogRepositoryFactory(
      Provider<BacklogRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public BacklogRepository get() {
    return provideBacklogRepository(implProvider.get());
  }

  /**
   * create only wraps a provider; the static provideBacklogRepository can be called directly when
   * the impl is already at hand.
   */
  public static BacklogDataModule_ProvideBacklogRepositoryFactory create(
      Provider<BacklogRepositoryImpl> implProvider) {
    return new BacklogDataModule_ProvideBacklogRepositoryFactory(implProvider);
  }

  public static BacklogRepository provideBacklogRepository(BacklogRepositoryImpl impl) {
    // A null return from the module throws a NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(BacklogDataModule.INSTANCE.provideBacklogRepository(impl));
  }
}
