/*
 * Binds the LocalWorklogDataSource type. It resolves a LocalWorklogDataSourceImpl from
 * instanceProvider and passes it to IssueModule.provideLocalWorklogs, whose non-null result is
 * returned. create and the static provideLocalWorklogs method give static entry points for
 * building the factory and for the checked module call.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideLocalWorklogsFactory implements Factory<LocalWorklogDataSource> {
  private final IssueModule module;

  private final Provider<LocalWorklogDataSourceImpl> instanceProvider;

  public IssueModule_ProvideLocalWorklogsFactory(IssueModule module,
      Provider<LocalWorklogDataSourceImpl> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  /**
   * Each call resolves the implementation from its provider and invokes the module afresh, without
   * caching.
   */
  @Override
  public LocalWorklogDataSource get() {
    return provideLocalWorklogs(module, instanceProvider.get());
  }

  public static IssueModule_ProvideLocalWorklogsFactory create(IssueModule module,
      Provider<LocalWorklogDataSourceImpl> instanceProvider) {
    return new IssueModule_ProvideLocalWorklogsFactory(module, instanceProvider);
  }

  /**
   * Rejects a null module result by throwing a NullPointerException.
   */
  public static LocalWorklogDataSource provideLocalWorklogs(IssueModule instance,
      LocalWorklogDataSourceImpl localWorklogDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalWorklogs(localWorklogDataSource));
  }
}
