package com.atlassian.android.jira.core.features.project.data.local

import org.joda.time.DateTime

/**
 * Data model for AccountId boards id
 */
data class DbUserCentricInfo(
    val accountId: String,
    val boards: List<DbBoardInfo>,
    val timestamp: DateTime
)
