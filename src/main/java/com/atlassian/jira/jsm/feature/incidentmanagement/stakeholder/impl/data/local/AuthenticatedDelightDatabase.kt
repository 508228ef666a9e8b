package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.local

import app.cash.sqldelight.Transacter
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholderQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbIssueStakeholderQueries: DbIssueStakeholderQueries
}
