/*
 * Bridges the public AuthenticatedDelightDatabase interface to its generated implementation
 * through extension functions on the interface's KClass, which the interface's companion calls.
 * getSchema returns the implementation's Schema. newInstance builds an
 * AuthenticatedDelightDatabaseImpl from a driver and fifteen column adapters. Keeping these
 * functions here means the interface's own package never names the implementation class.
 */
package com.atlassian.android.jira.core.data.impl

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.data.AuthenticatedDelightDatabase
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
import kotlin.reflect.KClass

/**
 * The receiver only picks which database this applies to and is never read, so it is called as
 * AuthenticatedDelightDatabase::class.getSchema().
 */
fun KClass<AuthenticatedDelightDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> {
    return AuthenticatedDelightDatabaseImpl.Schema
}

/**
 * Takes the same arguments, in the same order, as the companion's invoke, and forwards them
 * without checking or changing them.
 */
fun KClass<AuthenticatedDelightDatabase>.newInstance(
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
): AuthenticatedDelightDatabase {
    // Arguments go in positionally, in the constructor's order. Every adapter has its own type, so
    // putting two adapters in the wrong order fails to compile rather than silently mixing up
    // tables.
    return AuthenticatedDelightDatabaseImpl(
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
