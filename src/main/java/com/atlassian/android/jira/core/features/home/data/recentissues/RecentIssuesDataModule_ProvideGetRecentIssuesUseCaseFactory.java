/*
 * Binds the GetRecentIssuesUseCase interface for injection. get() resolves
 * GetRecentIssuesUseCaseImpl through its provider and returns whatever the module's
 * provideGetRecentIssuesUseCase makes of it. The static create and provideGetRecentIssuesUseCase
 * methods let a component build the factory, or call the binding, without holding an instance.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory implements Factory<com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCase> {
  private final RecentIssuesDataModule module;
  private final Provider<com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCaseImpl> recentIssuesUseCaseProvider;

  public RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCaseImpl> recentIssuesUseCaseProvider) {
    this.module = module;
    this.recentIssuesUseCaseProvider = recentIssuesUseCaseProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCase get() {
    // The implementation provider is queried on every call, so this factory holds no use-case
    // object between calls.
    return provideGetRecentIssuesUseCase(module, recentIssuesUseCaseProvider.get());
  }

  public static RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory create(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCaseImpl> recentIssuesUseCaseProvider) {
    return new RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory(module, recentIssuesUseCaseProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCase provideGetRecentIssuesUseCase(RecentIssuesDataModule instance, com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCaseImpl recentIssuesUseCase) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here, before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecentIssuesUseCase(recentIssuesUseCase));
  }
}
