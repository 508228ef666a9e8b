/*
 * Declares the single SQLDelight database that merges many per-feature database interfaces into
 * one Transacter. It also exposes the database's schema and a factory through its companion. Both
 * companion members delegate to KClass extension functions in the impl package, which return the
 * generated implementation, so callers depend only on this interface. To build an instance, a
 * caller passes a SqlDriver plus one column adapter for each table that maps custom column types.
 * Schema is the SqlSchema a driver uses to create or migrate those tables.
 */
package com.atlassian.android.jira.core.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.data.impl.getSchema
import com.atlassian.android.jira.core.data.impl.newInstance
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.data.local.DbAllActivity
import com.atlassian.android.jira.core.features.notifications.DbNotifications
import com.atlassian.jira.feature.backlog.impl.data.local.db.DbBacklogIssue
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoard
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardColumn
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardIssue
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTable
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableNode
import com.atlassian.jira.feature.reports.DbBurndownChart
import com.atlassian.jira.jwm.summarytab.impl.data.local.db.DbJwmSummaryDetails

/**
 * Each extended AuthenticatedDelightDatabase is a feature's own view of the database, so one
 * instance can be handed to every feature as the type that feature expects.
 */
interface AuthenticatedDelightDatabase :
    Transacter,
    com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.backlog.impl.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.board.impl.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.dashboards.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.home.impl.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.issue.activity.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.issue.filter.impl.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.project.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.releases.impl.AuthenticatedDelightDatabase,
    com.atlassian.jira.feature.reports.impl.AuthenticatedDelightDatabase,
    com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.local.AuthenticatedDelightDatabase,
    com.atlassian.jira.jsm.ops.alert.AuthenticatedDelightDatabase,
    com.atlassian.jira.jwm.summarytab.AuthenticatedDelightDatabase,
    com.atlassian.jira.jwm.theme.AuthenticatedDelightDatabase {
    /**
     * An override cannot declare its own default values, so this one keeps Transacter's defaults
     * and callers may still omit noEnclosing. In SQLDelight, passing true makes the call throw if
     * it runs inside an already open transaction.
     */
    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)
    /**
     * Same contract as transaction, but returns whatever bodyWithReturn produces, so one result
     * can be read and written atomically.
     */
    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R

    companion object {
        /**
         * A getter rather than a stored value, so each read calls getSchema, which hands back the
         * generated implementation's Schema.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AuthenticatedDelightDatabase::class.getSchema()

        /**
         * invoke lets callers write AuthenticatedDelightDatabase(driver, ...) as if calling a
         * constructor. Arguments pass to newInstance in the same order, so adding a table adapter
         * means changing this list, newInstance and the generated implementation together.
         */
        operator fun invoke(
            driver: SqlDriver,
            dbAllActivityAdapter: DbAllActivity.Adapter,
            dbBacklogIssueAdapter: DbBacklogIssue.Adapter,
            dbBoardAdapter: DbBoard.Adapter,
            dbBoardColumnAdapter: DbBoardColumn.Adapter,
            dbBoardIssueAdapter: DbBoardIssue.Adapter,
            dbBurndownChartAdapter: DbBurndownChart.Adapter,
            dbDashboardIssueTableAdapter: DbDashboardIssueTable.Adapter,
            dbDashboardIssueTableNodeAdapter: DbDashboardIssueTableNode.Adapter,
            dbGadgetAdapter: DbGadget.Adapter,
            dbIssueAdapter: DbIssue.Adapter,
            dbIssueFieldAdapter: DbIssueField.Adapter,
            dbJwmSummaryDetailsAdapter: DbJwmSummaryDetails.Adapter,
            dbNotificationsAdapter: DbNotifications.Adapter,
            dbParameterAdapter: DbParameter.Adapter,
            dbPermissionsAdapter: DbPermissions.Adapter
        ): AuthenticatedDelightDatabase = AuthenticatedDelightDatabase::class.newInstance(
            driver,
            dbAllActivityAdapter,
            dbBacklogIssueAdapter,
            dbBoardAdapter,
            dbBoardColumnAdapter,
            dbBoardIssueAdapter,
            dbBurndownChartAdapter,
            dbDashboardIssueTableAdapter,
            dbDashboardIssueTableNodeAdapter,
            dbGadgetAdapter,
            dbIssueAdapter,
            dbIssueFieldAdapter,
            dbJwmSummaryDetailsAdapter,
            dbNotificationsAdapter,
            dbParameterAdapter,
            dbPermissionsAdapter,
        )
    }
}
