/*
 * Public extension functions on the interface's KClass that give the companion object access to
 * the internal implementation: one returns its Schema singleton, the other constructs an instance.
 */
@file:JvmName("AuthenticatedDelightDatabaseImplKt")

package com.atlassian.android.jira.core.base.data.base

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.notifications.DbNotifications

import kotlin.Unit
import kotlin.reflect.KClass

/**
 * The KClass receiver is never read; it only lets the call be written as
 * AuthenticatedDelightDatabase::class.getSchema().
 */
public fun KClass<AuthenticatedDelightDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> =
    AuthenticatedDelightDatabaseImpl.Schema

/**
 * Passes the driver and the four adapters straight to the internal constructor, returning a new
 * instance on every call.
 */
public fun KClass<AuthenticatedDelightDatabase>.newInstance(
    driver: SqlDriver,
    dbIssueAdapter: DbIssue.Adapter,
    dbIssueFieldAdapter: DbIssueField.Adapter,
    dbNotificationsAdapter: DbNotifications.Adapter,
    dbPermissionsAdapter: DbPermissions.Adapter,
): AuthenticatedDelightDatabase =
    AuthenticatedDelightDatabaseImpl(
        driver,
        dbIssueAdapter,
        dbIssueFieldAdapter,
        dbNotificationsAdapter,
        dbPermissionsAdapter,
    )
