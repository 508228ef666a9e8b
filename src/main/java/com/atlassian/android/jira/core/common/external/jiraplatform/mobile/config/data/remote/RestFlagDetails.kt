/*
 * Describes one mobile flag from the REST config; only reason and ruleId may be null.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote

data class RestFlagDetails(
    val flagKey: String,
    val flag: String,
    val flagType: String,
    val reason: String?,
    val ruleId: String?
)
