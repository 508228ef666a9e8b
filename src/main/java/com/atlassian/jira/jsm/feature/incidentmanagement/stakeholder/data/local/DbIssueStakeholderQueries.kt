package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbIssueStakeholder table.
 */
class DbIssueStakeholderQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
