/*
 * Supplies DbPermissions.Adapter by handing a ListOfStringsAdapter to
 * BaseAuthenticatedModule.provideDbPermissionsAdapter. The list adapter is taken from its provider
 * on each get(), and the module is asked for a result each time. The output type matches the
 * permission adapter input of the database factory in this package.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideDbPermissionsAdapterFactory implements Factory<com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter> {
  private final BaseAuthenticatedModule module;
  /**
   * Same dependency type as the issue-field adapter factory. Whether the two factories share one
   * ListOfStringsAdapter instance depends only on what this provider returns.
   */
  private final Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter> listOfStringsAdapterProvider;

  public BaseAuthenticatedModule_ProvideDbPermissionsAdapterFactory(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter> listOfStringsAdapterProvider) {
    this.module = module;
    this.listOfStringsAdapterProvider = listOfStringsAdapterProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter get() {
    return provideDbPermissionsAdapter(module, listOfStringsAdapterProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideDbPermissionsAdapterFactory create(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter> listOfStringsAdapterProvider) {
    return new BaseAuthenticatedModule_ProvideDbPermissionsAdapterFactory(module, listOfStringsAdapterProvider);
  }

  public static com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter provideDbPermissionsAdapter(BaseAuthenticatedModule instance, com.atlassian.android.jira.core.common.internal.data.local.sql.ListOfStringsAdapter listOfStringsAdapter) {
    // A null from the module leads to a NullPointerException instead of a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPermissionsAdapter(listOfStringsAdapter));
  }
}
