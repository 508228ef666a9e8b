/*
 * Binds GetWatchersUseCase to the result of IssueModule.provideGetWatchersUseCase applied to a
 * GetWatchersUseCaseImpl from its provider. The interface and its impl share one package.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.GetWatchersUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.GetWatchersUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideGetWatchersUseCaseFactory implements Factory<GetWatchersUseCase> {
  private final IssueModule module;

  private final Provider<GetWatchersUseCaseImpl> implProvider;

  public IssueModule_ProvideGetWatchersUseCaseFactory(IssueModule module,
      Provider<GetWatchersUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Every call asks implProvider again and forwards the result. Nothing is stored.
   */
  @Override
  public GetWatchersUseCase get() {
    return provideGetWatchersUseCase(module, implProvider.get());
  }

  public static IssueModule_ProvideGetWatchersUseCaseFactory create(IssueModule module,
      Provider<GetWatchersUseCaseImpl> implProvider) {
    return new IssueModule_ProvideGetWatchersUseCaseFactory(module, implProvider);
  }

  /**
   * Uses checkNotNullFromProvides, so a null module result raises NullPointerException.
   */
  public static GetWatchersUseCase provideGetWatchersUseCase(IssueModule module,
      GetWatchersUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideGetWatchersUseCase(impl));
  }
}
