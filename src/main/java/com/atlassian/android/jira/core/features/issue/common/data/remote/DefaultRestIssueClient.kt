package com.atlassian.android.jira.core.features.issue.common.data.remote

import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient

/**
 * Entries are full custom schema keys, with the plugin key and the field type separated by a
 * colon.
 */
@VisibleForTesting
internal val incorrectlyRequiredFieldSchemaCustom = arrayOf(
    "com.atlassian.jira.ext.charting:firstresponsedate",
    "com.atlassian.jira.ext.charting:timeinstatus"
)

/**
 * Expands sent with default issue requests; each extra one makes the response larger.
 */
internal val DEFAULT_EXPANDS =
    listOf(
        RestIssueClient.IssueExpand.RENDERED_FIELDS,
        RestIssueClient.IssueExpand.NAMES,
        RestIssueClient.IssueExpand.SCHEMA,
        RestIssueClient.IssueExpand.EDITMETA,
        RestIssueClient.IssueExpand.TRANSITIONS_TABS
    )
