/*
 * Declares the database entry point: one object that exposes eight query objects and inherits
 * transaction support from Transacter. The companion's invoke and Schema do not build anything
 * themselves. They call extension functions on this interface's KClass, which construct the
 * internal implementation and return its schema. As a result, callers never name the implementing
 * class.
 */
package com.atlassian.android.jira.core.base.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.atlassian.android.jira.core.base.data.base.getSchema
import com.atlassian.android.jira.core.base.data.base.newInstance
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissionsQueries
import com.atlassian.android.jira.core.common.keyvalue.KeyValueQueries
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueQueries
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectQueries
import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentQueries
import com.atlassian.android.jira.core.features.notifications.DbNotificationQueries
import com.atlassian.android.jira.core.features.notifications.DbNotifications
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchQueries

import kotlin.Unit

/**
 * Every property is a query object bound to the same driver, so a transaction opened through the
 * inherited Transacter methods can cover statements from several of them.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbCommentQueries: DbCommentQueries

    val dbDevInfoQueries: DbDevInfoQueries

    val dbIssueQueries: DbIssueQueries

    val dbIssueSearchQueries: DbIssueSearchQueries

    val dbNotificationQueries: DbNotificationQueries

    val dbPermissionsQueries: DbPermissionsQueries

    val dbProjectQueries: DbProjectQueries

    val keyValueQueries: KeyValueQueries

    companion object {
        /**
         * Lets callers write AuthenticatedDelightDatabase(driver, ...) as if calling a
         * constructor; the driver and the four adapters go to newInstance unchanged and in the
         * same order.
         */
        operator fun invoke(
            driver: SqlDriver,
            dbIssueAdapter: DbIssue.Adapter,
            dbIssueFieldAdapter: DbIssueField.Adapter,
            dbNotificationsAdapter: DbNotifications.Adapter,
            dbPermissionsAdapter: DbPermissions.Adapter,
        ): AuthenticatedDelightDatabase =
            AuthenticatedDelightDatabase::class.newInstance(
                driver,
                dbIssueAdapter,
                dbIssueFieldAdapter,
                dbNotificationsAdapter,
                dbPermissionsAdapter,
            )
        /**
         * A getter rather than a stored value, so every read calls getSchema again, which returns
         * the implementation's single Schema object each time.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AuthenticatedDelightDatabase::class.getSchema()
    }
}
