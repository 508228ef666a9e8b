/*
 * Supplies UpdateWatchersUseCase by passing an UpdateWatchersUseCaseImpl from its provider to
 * IssueModule.provideUpdateWatchersUseCase and checking that the result is non-null.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.UpdateWatchersUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.UpdateWatchersUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideUpdateWatchersUseCaseFactory implements Factory<UpdateWatchersUseCase> {
  private final IssueModule module;

  /**
   * Kept as a provider rather than an instance, so the implementation is obtained only when get()
   * runs.
   */
  private final Provider<UpdateWatchersUseCaseImpl> implProvider;

  public IssueModule_ProvideUpdateWatchersUseCaseFactory(IssueModule module,
      Provider<UpdateWatchersUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateWatchersUseCase get() {
    return provideUpdateWatchersUseCase(module, implProvider.get());
  }

  public static IssueModule_ProvideUpdateWatchersUseCaseFactory create(IssueModule module,
      Provider<UpdateWatchersUseCaseImpl> implProvider) {
    return new IssueModule_ProvideUpdateWatchersUseCaseFactory(module, implProvider);
  }

  public static UpdateWatchersUseCase provideUpdateWatchersUseCase(IssueModule instance,
      UpdateWatchersUseCaseImpl impl) {
    // Throws NullPointerException if the module returns null. get() reaches the module only
    // through this method.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateWatchersUseCase(impl));
  }
}
