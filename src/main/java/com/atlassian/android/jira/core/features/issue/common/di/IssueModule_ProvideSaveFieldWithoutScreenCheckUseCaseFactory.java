/*
 * Supplies a SaveFieldWithoutScreenCheckUseCase by taking a SaveFieldWithoutScreenCheckUseCaseImpl
 * from its provider and passing it through IssueModule.provideSaveFieldWithoutScreenCheckUseCase.
 * The instance get() and the static provide method share one path, so both apply the same null
 * check to the module's result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.domain.SaveFieldWithoutScreenCheckUseCase;
import com.atlassian.android.jira.core.features.issue.common.domain.SaveFieldWithoutScreenCheckUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSaveFieldWithoutScreenCheckUseCaseFactory implements Factory<SaveFieldWithoutScreenCheckUseCase> {
  private final IssueModule module;

  private final Provider<SaveFieldWithoutScreenCheckUseCaseImpl> useCaseProvider;

  public IssueModule_ProvideSaveFieldWithoutScreenCheckUseCaseFactory(IssueModule module,
      Provider<SaveFieldWithoutScreenCheckUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SaveFieldWithoutScreenCheckUseCase get() {
    // The provider is asked again on every call, so whether callers share one implementation
    // depends on how that provider is scoped, not on this class.
    return provideSaveFieldWithoutScreenCheckUseCase(module, useCaseProvider.get());
  }

  public static IssueModule_ProvideSaveFieldWithoutScreenCheckUseCaseFactory create(IssueModule module,
      Provider<SaveFieldWithoutScreenCheckUseCaseImpl> useCaseProvider) {
    return new IssueModule_ProvideSaveFieldWithoutScreenCheckUseCaseFactory(module, useCaseProvider);
  }

  public static SaveFieldWithoutScreenCheckUseCase provideSaveFieldWithoutScreenCheckUseCase(
      IssueModule instance, SaveFieldWithoutScreenCheckUseCaseImpl useCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFieldWithoutScreenCheckUseCase(useCase));
  }
}
