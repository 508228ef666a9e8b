/*
 * Binds WorklogRepositoryImpl to the WorklogRepository interface: get() resolves the
 * implementation from instanceProvider and passes it through IssueModule.provideWorklogRepository,
 * so consumers only see the interface.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideWorklogRepositoryFactory implements Factory<WorklogRepository> {
  private final IssueModule module;

  private final Provider<WorklogRepositoryImpl> instanceProvider;

  public IssueModule_ProvideWorklogRepositoryFactory(IssueModule module,
      Provider<WorklogRepositoryImpl> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public WorklogRepository get() {
    // Each call resolves the implementation anew; whether the same repository is returned each
    // time depends on how instanceProvider is scoped.
    return provideWorklogRepository(module, instanceProvider.get());
  }

  public static IssueModule_ProvideWorklogRepositoryFactory create(IssueModule module,
      Provider<WorklogRepositoryImpl> instanceProvider) {
    return new IssueModule_ProvideWorklogRepositoryFactory(module, instanceProvider);
  }

  public static WorklogRepository provideWorklogRepository(IssueModule instance,
      WorklogRepositoryImpl repo) {
    // The module's return is null-checked, so a null repository surfaces as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorklogRepository(repo));
  }
}
