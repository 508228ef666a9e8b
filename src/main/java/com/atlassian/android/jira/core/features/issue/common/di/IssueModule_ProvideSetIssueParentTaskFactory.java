/*
 * Supplies a SetIssueParentTask, which IssueModule.provideSetIssueParentTask builds from an
 * IssueParentTaskAccessor fetched from its provider each time get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentTaskAccessor;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueParentTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSetIssueParentTaskFactory implements Factory<SetIssueParentTask> {
  private final IssueModule module;

  /**
   * The accessor is the only input, and it is passed straight to the module method without change.
   */
  private final Provider<IssueParentTaskAccessor> accessorProvider;

  public IssueModule_ProvideSetIssueParentTaskFactory(IssueModule module,
      Provider<IssueParentTaskAccessor> accessorProvider) {
    this.module = module;
    this.accessorProvider = accessorProvider;
  }

  @Override
  public SetIssueParentTask get() {
    // The accessor is resolved before the module runs, so an exception from that provider stops
    // the call before provideSetIssueParentTask is reached.
    return provideSetIssueParentTask(module, accessorProvider.get());
  }

  public static IssueModule_ProvideSetIssueParentTaskFactory create(IssueModule module,
      Provider<IssueParentTaskAccessor> accessorProvider) {
    return new IssueModule_ProvideSetIssueParentTaskFactory(module, accessorProvider);
  }

  public static SetIssueParentTask provideSetIssueParentTask(IssueModule instance,
      IssueParentTaskAccessor accessor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetIssueParentTask(accessor));
  }
}
