/*
 * Produces a GetIssueParentTask from an IssueParentTaskAccessor by delegating to
 * IssueModule.provideGetIssueParentTask. The input is an accessor, not an Impl of the bound
 * interface, so the module method decides how the accessor becomes a GetIssueParentTask.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueParentTask;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentTaskAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideGetIssueParentTaskFactory implements Factory<GetIssueParentTask> {
  private final IssueModule module;

  private final Provider<IssueParentTaskAccessor> accessorProvider;

  public IssueModule_ProvideGetIssueParentTaskFactory(IssueModule module,
      Provider<IssueParentTaskAccessor> accessorProvider) {
    this.module = module;
    this.accessorProvider = accessorProvider;
  }

  /**
   * Each call pulls an accessor from accessorProvider and runs it through the static helper.
   */
  @Override
  public GetIssueParentTask get() {
    return provideGetIssueParentTask(module, accessorProvider.get());
  }

  public static IssueModule_ProvideGetIssueParentTaskFactory create(IssueModule module,
      Provider<IssueParentTaskAccessor> accessorProvider) {
    return new IssueModule_ProvideGetIssueParentTaskFactory(module, accessorProvider);
  }

  /**
   * Guarantees a non-null result: a null from the module throws NullPointerException.
   */
  public static GetIssueParentTask provideGetIssueParentTask(IssueModule module,
      IssueParentTaskAccessor accessor) {
    return Preconditions.checkNotNullFromProvides(module.provideGetIssueParentTask(accessor));
  }
}
