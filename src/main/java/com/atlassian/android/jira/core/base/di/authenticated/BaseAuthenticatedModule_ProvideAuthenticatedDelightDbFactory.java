/*
 * Builds the AuthenticatedDelightDatabase from a SqlDriver and four column adapters, for
 * permissions, issues, issue fields and notifications, by delegating to
 * BaseAuthenticatedModule.provideAuthenticatedDelightDb. Other factories in this package output
 * these same four adapter types. Two of those factories, for permissions and issue fields,
 * themselves take a ListOfStringsAdapter. Nothing is fetched until get(). Each call obtains all
 * five dependencies and asks the module for a database, so this factory itself does not cache the
 * database.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAuthenticatedDelightDbFactory implements Factory<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> {
  private final BaseAuthenticatedModule module;
  /**
   * The driver is the first value resolved in get(), before any of the adapters.
   */
  private final Provider<app.cash.sqldelight.db.SqlDriver> sqlDriverProvider;
  /**
   * Each adapter provider has a distinct type, so Java's type checking rejects passing one in
   * place of another. They are resolved in declaration order inside get().
   */
  private final Provider<com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter> dbPermissionAdapterProvider;
  private final Provider<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter> dbIssueAdapterProvider;
  private final Provider<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter> dbIssueFieldAdapterProvider;
  private final Provider<com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter> dbNotificationsAdapterProvider;

  public BaseAuthenticatedModule_ProvideAuthenticatedDelightDbFactory(BaseAuthenticatedModule module, Provider<app.cash.sqldelight.db.SqlDriver> sqlDriverProvider, Provider<com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter> dbPermissionAdapterProvider, Provider<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter> dbIssueAdapterProvider, Provider<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter> dbIssueFieldAdapterProvider, Provider<com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter> dbNotificationsAdapterProvider) {
    this.module = module;
    this.sqlDriverProvider = sqlDriverProvider;
    this.dbPermissionAdapterProvider = dbPermissionAdapterProvider;
    this.dbIssueAdapterProvider = dbIssueAdapterProvider;
    this.dbIssueFieldAdapterProvider = dbIssueFieldAdapterProvider;
    this.dbNotificationsAdapterProvider = dbNotificationsAdapterProvider;
  }

  @Override
  public com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase get() {
    // All five providers are resolved on every call, left to right, before the module method runs.
    // An exception from any of them aborts the call before a database is created.
    return provideAuthenticatedDelightDb(module, sqlDriverProvider.get(), dbPermissionAdapterProvider.get(), dbIssueAdapterProvider.get(), dbIssueFieldAdapterProvider.get(), dbNotificationsAdapterProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideAuthenticatedDelightDbFactory create(BaseAuthenticatedModule module, Provider<app.cash.sqldelight.db.SqlDriver> sqlDriverProvider, Provider<com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter> dbPermissionAdapterProvider, Provider<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter> dbIssueAdapterProvider, Provider<com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter> dbIssueFieldAdapterProvider, Provider<com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter> dbNotificationsAdapterProvider) {
    return new BaseAuthenticatedModule_ProvideAuthenticatedDelightDbFactory(module, sqlDriverProvider, dbPermissionAdapterProvider, dbIssueAdapterProvider, dbIssueFieldAdapterProvider, dbNotificationsAdapterProvider);
  }

  public static com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase provideAuthenticatedDelightDb(BaseAuthenticatedModule instance, app.cash.sqldelight.db.SqlDriver sqlDriver, com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions.Adapter dbPermissionAdapter, com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue.Adapter dbIssueAdapter, com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField.Adapter dbIssueFieldAdapter, com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter dbNotificationsAdapter) {
    // A null database from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedDelightDb(sqlDriver, dbPermissionAdapter, dbIssueAdapter, dbIssueFieldAdapter, dbNotificationsAdapter));
  }
}
