/*
 * Exposes IssueModule's WorklogLocalDataSource provision as a Dagger Factory. It turns a
 * LocalWorklogDataSource from the field.worklog package into the activity.worklog
 * WorklogLocalDataSource type by calling the module. Each get() reads its provider afresh and goes
 * through the static provide method, so the module is called once per get() and a null result is
 * refused.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IssueModule_ProvideWorklogLocalDataSourceFactory implements Factory<com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSource> {
  private final IssueModule module;
  private final Provider<com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource> localWorklogDataSourceProvider;

  public IssueModule_ProvideWorklogLocalDataSourceFactory(IssueModule module, Provider<com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource> localWorklogDataSourceProvider) {
    this.module = module;
    this.localWorklogDataSourceProvider = localWorklogDataSourceProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSource get() {
    // The module is called again on every get(), so whether callers share one instance depends on
    // the provider and the module.
    return provideWorklogLocalDataSource(module, localWorklogDataSourceProvider.get());
  }

  public static IssueModule_ProvideWorklogLocalDataSourceFactory create(IssueModule module, Provider<com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource> localWorklogDataSourceProvider) {
    return new IssueModule_ProvideWorklogLocalDataSourceFactory(module, localWorklogDataSourceProvider);
  }

  public static com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSource provideWorklogLocalDataSource(IssueModule instance, com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource localWorklogDataSource) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideWorklogLocalDataSource(localWorklogDataSource));
  }
}
