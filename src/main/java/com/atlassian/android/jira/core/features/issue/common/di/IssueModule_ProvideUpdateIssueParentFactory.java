/*
 * Supplies UpdateIssueParent by taking an UpdateIssueParentImpl from its provider and letting
 * IssueModule.provideUpdateIssueParent return it as the interface type.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParentImpl;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideUpdateIssueParentFactory implements Factory<UpdateIssueParent> {
  private final IssueModule module;

  private final Provider<UpdateIssueParentImpl> implProvider;

  public IssueModule_ProvideUpdateIssueParentFactory(IssueModule module,
      Provider<UpdateIssueParentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateIssueParent get() {
    // Each call asks the provider again, so that provider's scope decides whether the
    // implementation is shared.
    return provideUpdateIssueParent(module, implProvider.get());
  }

  public static IssueModule_ProvideUpdateIssueParentFactory create(IssueModule module,
      Provider<UpdateIssueParentImpl> implProvider) {
    return new IssueModule_ProvideUpdateIssueParentFactory(module, implProvider);
  }

  public static UpdateIssueParent provideUpdateIssueParent(IssueModule instance,
      UpdateIssueParentImpl impl) {
    // Callers that already hold an implementation can use this static form and skip the provider;
    // a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateIssueParent(impl));
  }
}
