/*
 * Binds DbIssueClient to an implementation: get pulls a DefaultDbIssueClient from its provider and
 * passes it through the issue module's provideDbIssueClient. The module and provider come in
 * through the constructor or create, and each get call repeats the lookup without caching.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient;
import com.atlassian.android.jira.core.features.issue.common.data.local.DefaultDbIssueClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideDbIssueClientFactory implements Factory<DbIssueClient> {
  private final IssueModule module;

  private final Provider<DefaultDbIssueClient> implProvider;

  public IssueModule_ProvideDbIssueClientFactory(IssueModule module,
      Provider<DefaultDbIssueClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DbIssueClient get() {
    return provideDbIssueClient(module, implProvider.get());
  }

  public static IssueModule_ProvideDbIssueClientFactory create(IssueModule module,
      Provider<DefaultDbIssueClient> implProvider) {
    return new IssueModule_ProvideDbIssueClientFactory(module, implProvider);
  }

  public static DbIssueClient provideDbIssueClient(IssueModule instance,
      DefaultDbIssueClient impl) {
    // Rejects a null client from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbIssueClient(impl));
  }
}
