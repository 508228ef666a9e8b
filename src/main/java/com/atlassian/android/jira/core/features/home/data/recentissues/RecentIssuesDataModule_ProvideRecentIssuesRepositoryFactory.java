/*
 * Binds HomeRecentIssuesRepository to HomeRecentIssuesRepositoryImpl. get() obtains the
 * implementation from its provider and routes it through the module's
 * provideRecentIssuesRepository, whose return value is the object callers receive.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory implements Factory<com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepository> {
  private final RecentIssuesDataModule module;
  private final Provider<com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepositoryImpl> repositoryProvider;

  public RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepository get() {
    // Every call resolves the implementation again, so this factory keeps no repository between
    // calls.
    return provideRecentIssuesRepository(module, repositoryProvider.get());
  }

  /**
   * create only stores its arguments. Neither the module method nor the provider runs until get().
   */
  public static RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory create(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepositoryImpl> repositoryProvider) {
    return new RecentIssuesDataModule_ProvideRecentIssuesRepositoryFactory(module, repositoryProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepository provideRecentIssuesRepository(RecentIssuesDataModule instance, com.atlassian.android.jira.core.features.home.data.recentissues.HomeRecentIssuesRepositoryImpl repository) {
    // checkNotNullFromProvides converts a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentIssuesRepository(repository));
  }
}
