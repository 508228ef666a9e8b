/*
 * Exposes a DefaultCreateVersionUseCaseFactory as a CreateVersionUseCaseFactory. get() resolves
 * the implementation from its provider and passes it to the bind method of the IssueModule
 * instance given at construction. The result is null-checked before it is returned. The static
 * helpers allow building this factory or running the binding with an implementation already in
 * hand.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.CreateVersionUseCaseFactory;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.DefaultCreateVersionUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindCreateVersionUseCasesFactory implements Factory<CreateVersionUseCaseFactory> {
  /**
   * The provision runs on this module object rather than on a shared singleton, so whoever creates
   * this factory must pass the IssueModule instance.
   */
  private final IssueModule module;

  private final Provider<DefaultCreateVersionUseCaseFactory> implProvider;

  public IssueModule_BindCreateVersionUseCasesFactory(IssueModule module,
      Provider<DefaultCreateVersionUseCaseFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CreateVersionUseCaseFactory get() {
    // implProvider is asked again on each call, so whether callers share one implementation
    // depends on that provider.
    return bindCreateVersionUseCases(module, implProvider.get());
  }

  public static IssueModule_BindCreateVersionUseCasesFactory create(IssueModule module,
      Provider<DefaultCreateVersionUseCaseFactory> implProvider) {
    return new IssueModule_BindCreateVersionUseCasesFactory(module, implProvider);
  }

  public static CreateVersionUseCaseFactory bindCreateVersionUseCases(IssueModule instance,
      DefaultCreateVersionUseCaseFactory impl) {
    // A null returned by the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.bindCreateVersionUseCases(impl));
  }
}
