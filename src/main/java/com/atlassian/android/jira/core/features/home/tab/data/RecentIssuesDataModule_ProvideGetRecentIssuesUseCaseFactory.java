/*
 * Supplies GetRecentIssuesUseCase by taking a GetRecentIssuesUseCaseImpl from its provider and
 * passing it through RecentIssuesDataModule.provideGetRecentIssuesUseCase. The instance get() and
 * the static helper share that one path, so the module method alone decides which object is handed
 * out for the interface.
 */
package com.atlassian.android.jira.core.features.home.tab.data;

import com.atlassian.android.jira.core.features.home.tab.data.recentissues.GetRecentIssuesUseCase;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.GetRecentIssuesUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory implements Factory<GetRecentIssuesUseCase> {
  private final RecentIssuesDataModule module;

  /**
   * The provider's own binding, not this factory, decides whether each request yields a new
   * implementation or a shared one.
   */
  private final Provider<GetRecentIssuesUseCaseImpl> recentIssuesUseCaseProvider;

  public RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory(RecentIssuesDataModule module,
      Provider<GetRecentIssuesUseCaseImpl> recentIssuesUseCaseProvider) {
    this.module = module;
    this.recentIssuesUseCaseProvider = recentIssuesUseCaseProvider;
  }

  @Override
  public GetRecentIssuesUseCase get() {
    // The implementation is requested here on every call rather than in create(), so nothing is
    // resolved until injection actually happens.
    return provideGetRecentIssuesUseCase(module, recentIssuesUseCaseProvider.get());
  }

  public static RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory create(
      RecentIssuesDataModule module,
      Provider<GetRecentIssuesUseCaseImpl> recentIssuesUseCaseProvider) {
    return new RecentIssuesDataModule_ProvideGetRecentIssuesUseCaseFactory(module,
        recentIssuesUseCaseProvider);
  }

  public static GetRecentIssuesUseCase provideGetRecentIssuesUseCase(
      RecentIssuesDataModule module, GetRecentIssuesUseCaseImpl recentIssuesUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideGetRecentIssuesUseCase(recentIssuesUseCase));
  }
}
