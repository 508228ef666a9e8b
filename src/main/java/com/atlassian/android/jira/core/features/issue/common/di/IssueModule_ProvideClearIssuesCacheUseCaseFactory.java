/*
 * Supplies the ClearIssuesCacheUseCase interface, from the com.atlassian.jira.feature package,
 * with ClearIssuesCacheUseCaseImpl from the core package. get() resolves the impl, passes it
 * through IssueModule.provideClearIssuesCacheUseCase, and null-checks the return.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.domain.ClearIssuesCacheUseCaseImpl;
import com.atlassian.jira.feature.issue.common.domain.ClearIssuesCacheUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideClearIssuesCacheUseCaseFactory implements Factory<ClearIssuesCacheUseCase> {
  private final IssueModule module;

  /**
   * This provider supplies the implementation behind the interface. It must be non-null before
   * get() is called.
   */
  private final Provider<ClearIssuesCacheUseCaseImpl> useCaseProvider;

  public IssueModule_ProvideClearIssuesCacheUseCaseFactory(IssueModule module,
      Provider<ClearIssuesCacheUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ClearIssuesCacheUseCase get() {
    // The use case is obtained on each call, and this factory caches nothing.
    return provideClearIssuesCacheUseCase(module, useCaseProvider.get());
  }

  public static IssueModule_ProvideClearIssuesCacheUseCaseFactory create(IssueModule module,
      Provider<ClearIssuesCacheUseCaseImpl> useCaseProvider) {
    return new IssueModule_ProvideClearIssuesCacheUseCaseFactory(module, useCaseProvider);
  }

  public static ClearIssuesCacheUseCase provideClearIssuesCacheUseCase(IssueModule module,
      ClearIssuesCacheUseCaseImpl useCase) {
    // The module's return value must be non-null, or this call throws.
    return Preconditions.checkNotNullFromProvides(module.provideClearIssuesCacheUseCase(useCase));
  }
}
