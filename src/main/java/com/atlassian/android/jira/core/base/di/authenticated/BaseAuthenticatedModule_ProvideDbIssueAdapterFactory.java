/*
 * Supplies the DbIssue.Adapter by calling BaseAuthenticatedModule.provideDbIssueAdapter. It needs
 * no other dependency, unlike the permissions and issue-field adapter factories, which take a
 * ListOfStringsAdapter. Each get() calls the module again.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideDbIssueAdapterFactory implements Factory<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter> {
  private final BaseAuthenticatedModule module;

  public BaseAuthenticatedModule_ProvideDbIssueAdapterFactory(BaseAuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter get() {
    return provideDbIssueAdapter(module);
  }

  public static BaseAuthenticatedModule_ProvideDbIssueAdapterFactory create(BaseAuthenticatedModule module) {
    return new BaseAuthenticatedModule_ProvideDbIssueAdapterFactory(module);
  }

  public static com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter provideDbIssueAdapter(BaseAuthenticatedModule instance) {
    // A null adapter returned by the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDbIssueAdapter());
  }
}
