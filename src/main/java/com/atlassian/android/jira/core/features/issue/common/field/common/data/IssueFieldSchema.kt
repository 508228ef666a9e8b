/*
 * Carries a field's raw schema strings; only type is required, all others default to null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

data class IssueFieldSchema(
    val type: String,
    val custom: String? = null,
    val customId: String? = null,
    val system: String? = null,
    val items: String? = null
)
