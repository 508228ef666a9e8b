/*
 * Supplies a RemoveIssueParent by forwarding the RemoveIssueParentImpl from implProvider to
 * IssueModule.provideRemoveIssueParent. Nothing is resolved at construction; the implementation is
 * requested only inside get(), and the module's return value is passed straight through after a
 * null check.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.RemoveIssueParent;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.RemoveIssueParentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRemoveIssueParentFactory implements Factory<RemoveIssueParent> {
  private final IssueModule module;

  private final Provider<RemoveIssueParentImpl> implProvider;

  public IssueModule_ProvideRemoveIssueParentFactory(IssueModule module,
      Provider<RemoveIssueParentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoveIssueParent get() {
    // Not cached here: every call fetches the impl and invokes the module again.
    return provideRemoveIssueParent(module, implProvider.get());
  }

  public static IssueModule_ProvideRemoveIssueParentFactory create(IssueModule module,
      Provider<RemoveIssueParentImpl> implProvider) {
    return new IssueModule_ProvideRemoveIssueParentFactory(module, implProvider);
  }

  public static RemoveIssueParent provideRemoveIssueParent(IssueModule instance,
      RemoveIssueParentImpl impl) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers can rely on a non-null RemoveIssueParent.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveIssueParent(impl));
  }
}
