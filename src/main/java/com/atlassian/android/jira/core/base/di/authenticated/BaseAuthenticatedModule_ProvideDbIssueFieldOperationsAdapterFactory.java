/*
 * Supplies DbIssueField.Adapter by passing a ListOfStringsAdapter to
 * BaseAuthenticatedModule.provideDbIssueFieldOperationsAdapter. The list adapter is resolved
 * inside get(), so it is obtained only when the issue-field adapter is requested, and each request
 * repeats both steps. The output type matches the issue-field adapter input of the DelightDatabase
 * factory in this package.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideDbIssueFieldOperationsAdapterFactory implements Factory<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter> {
  private final BaseAuthenticatedModule module;
  /**
   * The only dependency; the permissions adapter factory takes the same type.
   */
  private final Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter> listOfStringsAdapterProvider;

  public BaseAuthenticatedModule_ProvideDbIssueFieldOperationsAdapterFactory(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter> listOfStringsAdapterProvider) {
    this.module = module;
    this.listOfStringsAdapterProvider = listOfStringsAdapterProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter get() {
    return provideDbIssueFieldOperationsAdapter(module, listOfStringsAdapterProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideDbIssueFieldOperationsAdapterFactory create(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter> listOfStringsAdapterProvider) {
    return new BaseAuthenticatedModule_ProvideDbIssueFieldOperationsAdapterFactory(module, listOfStringsAdapterProvider);
  }

  public static com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter provideDbIssueFieldOperationsAdapter(BaseAuthenticatedModule instance, com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter listOfStringsAdapter) {
    // Rejects a null adapter from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbIssueFieldOperationsAdapter(listOfStringsAdapter));
  }
}
