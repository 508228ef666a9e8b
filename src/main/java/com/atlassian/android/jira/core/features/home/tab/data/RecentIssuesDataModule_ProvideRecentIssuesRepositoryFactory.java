/*
 * Exposes HomeRecentIssuesRepository by taking a HomeRecentIssuesRepositoryImpl from
 * repositoryProvider and returning whatever RecentIssuesDataModule.provideRecentIssuesRepository
 * gives for it. Both get() and the static provideRecentIssuesRepository go through the module
 * method, so a change to this binding belongs in the module.
 */
package com.atlassian.android.jira.core.features.home.tab.data;

import com.atlassian.android.jira.core.features.home.tab.data.recentissues.HomeRecentIssuesRepository;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.HomeRecentIssuesRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory implements Factory<HomeRecentIssuesRepository> {
  private final RecentIssuesDataModule module;

  private final Provider<HomeRecentIssuesRepositoryImpl> repositoryProvider;

  public RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory(
      RecentIssuesDataModule module,
      Provider<HomeRecentIssuesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeRecentIssuesRepository get() {
    // The concrete repository is resolved per call; its own dependencies are built by its
    // provider.
    return provideRecentIssuesRepository(module, repositoryProvider.get());
  }

  public static RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory create(
      RecentIssuesDataModule module,
      Provider<HomeRecentIssuesRepositoryImpl> repositoryProvider) {
    return new RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory(module,
        repositoryProvider);
  }

  public static HomeRecentIssuesRepository provideRecentIssuesRepository(
      RecentIssuesDataModule module, HomeRecentIssuesRepositoryImpl repository) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRecentIssuesRepository(repository));
  }
}
