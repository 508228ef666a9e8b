package com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local

/**
 * Stored status, with its category; the icon may be absent.
 */
class DbStatus(
    val id: String,
    val name: String,
    val description: String,
    val category: DbStatusCategory,
    val iconUrl: String?
)
