/*
 * Supplies the IncrementIssuesTabInteractionUseCase binding by taking an
 * IncrementIssuesTabInteractionUseCaseImpl from its provider and passing it through the module's
 * bindIncrementIssueTabAppInteraction method. The factory keeps no result of its own, so every
 * get() call fetches the implementation again and calls the module again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase;
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory implements Factory<IncrementIssuesTabInteractionUseCase> {
  private final BaseApplicationModule module;

  /**
   * Source of the concrete implementation. It is read only inside get(), not at construction, so
   * the implementation is not resolved until a binding is requested.
   */
  private final Provider<IncrementIssuesTabInteractionUseCaseImpl> implProvider;

  public BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory(BaseApplicationModule module,
      Provider<IncrementIssuesTabInteractionUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IncrementIssuesTabInteractionUseCase get() {
    return bindIncrementIssueTabAppInteraction(module, implProvider.get());
  }

  public static BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory create(
      BaseApplicationModule module,
      Provider<IncrementIssuesTabInteractionUseCaseImpl> implProvider) {
    return new BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory(module, implProvider);
  }

  public static IncrementIssuesTabInteractionUseCase bindIncrementIssueTabAppInteraction(
      BaseApplicationModule instance, IncrementIssuesTabInteractionUseCaseImpl impl) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindIncrementIssueTabAppInteraction(impl));
  }
}
