/*
 * Supplies LoadEpicIssues objects, made by IssueModule.provideLoadEpicIssues from a KeyValueDao
 * resolved through daoProvider. The static provideLoadEpicIssues method holds the module call and
 * its null check, and both get() and outside callers use it.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data.LoadEpicIssues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideLoadEpicIssuesFactory implements Factory<LoadEpicIssues> {
  private final IssueModule module;

  private final Provider<KeyValueDao> daoProvider;

  public IssueModule_ProvideLoadEpicIssuesFactory(IssueModule module,
      Provider<KeyValueDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Resolves the dao and calls the module on each invocation; no instance is kept between calls.
   */
  @Override
  public LoadEpicIssues get() {
    return provideLoadEpicIssues(module, daoProvider.get());
  }

  public static IssueModule_ProvideLoadEpicIssuesFactory create(IssueModule module,
      Provider<KeyValueDao> daoProvider) {
    return new IssueModule_ProvideLoadEpicIssuesFactory(module, daoProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null from the module.
   */
  public static LoadEpicIssues provideLoadEpicIssues(IssueModule instance, KeyValueDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadEpicIssues(dao));
  }
}
