/*
 * Supplies the issue parent task accessor straight from the module, which takes no inputs. The
 * factory therefore holds only the module reference, and each get calls the module's method again
 * with a null check on its result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentTaskAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideIssueParentTaskAccessorFactory implements Factory<IssueParentTaskAccessor> {
  private final IssueModule module;

  public IssueModule_ProvideIssueParentTaskAccessorFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public IssueParentTaskAccessor get() {
    return provideIssueParentTaskAccessor(module);
  }

  public static IssueModule_ProvideIssueParentTaskAccessorFactory create(IssueModule module) {
    return new IssueModule_ProvideIssueParentTaskAccessorFactory(module);
  }

  public static IssueParentTaskAccessor provideIssueParentTaskAccessor(IssueModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueParentTaskAccessor());
  }
}
